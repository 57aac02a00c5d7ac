/*
 * Handles the negative button of the action error dialog by finishing the activity that hosts the
 * action view, leaving the screen rather than retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ActionView;

final class ErrorDialogCancelListener implements
		android.content.DialogInterface.OnClickListener
{

	private ActionErrorTask errorTask;

	ErrorDialogCancelListener(ActionErrorTask task)
	{
		errorTask = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getActivity(errorTask.task.actionView).finish();
	}
}
