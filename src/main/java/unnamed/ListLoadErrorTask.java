/*
 * Hides the full list's footer and shows the exception's message in an alert; retry runs the
 * view's load task again, and cancel finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListFullView;

/** The full list's load threw: the error, with Retry (the same page again) and Cancel (close). */
final class ListLoadErrorTask implements Runnable
{
	private ListLoadTask owner;
	private Exception error;

	ListLoadErrorTask(ListLoadTask owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	public final void run()
	{
		final CListFullView view = this.owner.view;
		// Hidden first, so the footer is not left showing behind the dialog.
		CListFullView.getFooterView(view).setVisibility(View.GONE);
		new AlertDialog.Builder(CListFullView.getActivity(view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert)
				.setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The view's own load task is reused, and each retry starts it on a new
						// thread.
						new Thread(CListFullView.getLoadTask(view)).start();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						CListFullView.getActivity(view).finish();
					}
				}).show();
	}
}
