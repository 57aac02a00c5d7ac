/*
 * Posted with the exception of a failed weibo page load. When run, it shows the error in a dialog
 * whose buttons act on the owner's detail view and its host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeiboDetailPageView;

/** The weibo page could not be loaded: the error, with Retry and Exit (which leaves the screen). */
final class HtmlLoadErrorRunnable implements Runnable
{
	private HtmlLoadRunnable owner;
	private Exception error;

	HtmlLoadErrorRunnable(HtmlLoadRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run()
	{
		// Final, so that the anonymous listeners can still reach the view when a button is pressed
		// after run has returned.
		final WeiboDetailPageView view = this.owner.detailView;
		// String.valueOf shows the text "null" when the exception carries no message.
		new AlertDialog.Builder(WeiboDetailPageView.getHostActivity(view)).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.alert).setMessage(String.valueOf(this.error.getMessage()))
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Retry reloads the detail view with its host activity, and the dialog
						// closes on the press.
						WeiboDetailPageView.reload(view, WeiboDetailPageView.getHostActivity(view));
					}
				}).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Exit finishes the host activity, leaving the screen.
						WeiboDetailPageView.getHostActivity(view).finish();
					}
				}).show();
	}
}
