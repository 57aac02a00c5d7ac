/*
 * Shows an error dialog with the exception's message when an action load fails. Retry restarts the
 * load and OK closes the activity. Once the dialog is shown, the action view is marked finished.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.view.ActionView;
import cn.ralrotra.client3793330.R;

final class ActionErrorTask implements Runnable
{

	private Exception error;
	final ActionReloadTask task;

	ActionErrorTask(ActionReloadTask actionTask, Exception e)
	{
		task = actionTask;
		error = e;

	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ActionView.getActivity(this.task.actionView))
					.setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.alert)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.ok, new ErrorDialogCancelListener(this)).show();
			ActionView.setFinished(this.task.actionView, true);
		} catch (Exception e)
		{
		}
	}
}
