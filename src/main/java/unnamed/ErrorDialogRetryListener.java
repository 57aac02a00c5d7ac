/*
 * Handles the retry button of the action error dialog. It shows the view's progress dialog again,
 * then starts the view's load task on a new thread instead of the UI thread that delivers the
 * click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ActionView;

final class ErrorDialogRetryListener implements
		android.content.DialogInterface.OnClickListener
{
	private ActionErrorTask errorTask;

	ErrorDialogRetryListener(ActionErrorTask task)
	{
		errorTask = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getProgressDialog(this.errorTask.task.actionView).show();
		new Thread(ActionView.getLoadTask(this.errorTask.task.actionView)).start();
	}
}
