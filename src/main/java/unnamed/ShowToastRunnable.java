/*
 * Shows a given message as a long toast in the ActionView's activity. ItemSelectedListener posts
 * it when a catalog fetch returns a failed status.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.view.ActionView;

final class ShowToastRunnable implements Runnable {
	private ItemSelectedListener listener;
	private String message = "";
	
	ShowToastRunnable(ItemSelectedListener listener, String message)
	{
		this.listener = listener;
		this.message = message;
	}

	@Override
	public final void run() 
	{
		Toast.makeText(ActionView.getActivity(listener.view), this.message, Toast.LENGTH_LONG).show();
	}
}
