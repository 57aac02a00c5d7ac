/*
 * Runs on the action view's handler when a load returns an unsuccessful status. It passes that
 * result to the view's failure display, then marks the view finished.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ActionView;

final class ActionFailureTask implements Runnable
{

	private ActionReloadTask owner;
	private LoadResult result;
	

	ActionFailureTask(ActionReloadTask task, LoadResult loadResult)
	{
		this.owner = task;
		this.result = loadResult;
	}

	public final void run()
	{
		this.owner.actionView.showFailure(result);
		ActionView.setFinished(this.owner.actionView, true);
	}
}
