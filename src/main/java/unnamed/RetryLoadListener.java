/*
 * Handles the retry button of the content-load error dialog. It sets the activity's loading flag,
 * then starts its content load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.main;

final class RetryLoadListener implements
		DialogInterface.OnClickListener
{
	private LoadErrorTask task;

	RetryLoadListener(LoadErrorTask errorTask)
	{
		this.task = errorTask;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ApiClient.log("loadContent Start 4");
		main.setLoading(this.task.activity,true);
		new Thread(main.getLoadContentTask(this.task.activity)).start();
	}
}
