/*
 * Builds the failure alert in the view's context with the exception's message. String.valueOf
 * turns a null message into the text "null" instead of failing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

/** The content page could not be loaded: the error, with Retry and Cancel. */
public final class ContentLoadErrorRunnable implements Runnable
{
	private ContentPageLoader task;
	private Exception error;

	public ContentLoadErrorRunnable(ContentPageLoader task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		final ContentShowView view = this.task.view;
		new AlertDialog.Builder(view.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert)
				.setMessage(String.valueOf(this.error.getMessage()))
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Retry shows the progress dialog again and reruns the view's loadContent
						// on a new thread. Cancel only dismisses the alert.
						view.progressDialog.show();
						new Thread(view.loadContent).start();
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
