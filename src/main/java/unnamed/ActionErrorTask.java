package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.view.ActionView;

/**
 * Shows the load exception with retry and cancel buttons.
 */
final class ActionErrorTask implements Runnable
{

	private Exception error;
	final ActionTask2 task;

	ActionErrorTask(ActionTask2 actionTask, Exception e)
	{
		task = actionTask;
		error = e;

	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ActionView.getActivity(this.task.actionView))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223, new ErrorDialogRetryListener(this))
					.setNegativeButton(2131165225, new ErrorDialogCancelListener(this)).show();
			// Reached only if the dialog was built and shown; any exception here is ignored and
			// leaves the finished flag unset.
			ActionView.setFinished(this.task.actionView,Boolean.valueOf(true));
		} catch (Exception localException)
		{
		}
	}
}
