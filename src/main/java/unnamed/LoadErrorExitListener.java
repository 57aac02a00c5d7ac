package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the start-up load error: the app quits.
 */
final class LoadErrorExitListener implements DialogInterface.OnClickListener
{
	private LoadErrorTask task;

	LoadErrorExitListener(LoadErrorTask errorTask)
	{
		this.task = errorTask;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.task.activity.finish();
	}
}
