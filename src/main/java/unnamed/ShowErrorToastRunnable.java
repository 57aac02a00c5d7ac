/*
 * Shows an exception's message as a long toast in the ActionView's activity. ItemSelectedListener
 * posts it to its view's handler when a catalog fetch throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.view.ActionView;

final class ShowErrorToastRunnable implements Runnable {
	private ItemSelectedListener listener;
	private Exception e;
	
	ShowErrorToastRunnable(ItemSelectedListener listener, Exception e)
	{
		this.listener = listener;
		this.e = e;
	}

	@Override
	public final void run() 
	{
		Toast.makeText(ActionView.getActivity(listener.view), this.e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
