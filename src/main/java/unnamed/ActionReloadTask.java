/*
 * Runs on a worker thread to load an action view's list from the parameters of the view's action
 * item. It stores the result on the view and dismisses the progress dialog. On success it shows
 * the content directly. An unsuccessful status or any thrown exception is posted to the view's
 * handler as a failure task or an error task.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ActionView;

public final class ActionReloadTask implements
		Runnable
{

	
	final ActionView actionView;

	public ActionReloadTask(ActionView view)
	{
		actionView = view;
	}

	@Override
	public final void run()
	{
		try
		{
			ActionView.setActionList(actionView, ApiClient.loadAction(ActionView.getActivity(actionView),
					ActionView.getActionItem(actionView).zid, ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId,
					ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			if (ActionView.getActionList(actionView).status.success)
			{
				ActionView.showContent(actionView);
				ActionView.setFinished(actionView, true);
			} else
			{
				this.actionView.handler.post(new ActionFailureTask(this, ActionView.getActionList(actionView).status));
			}
		}catch (Exception e)
		{
			ActionView.getProgressDialog(actionView).dismiss();
			this.actionView.handler.post(new ActionErrorTask(this, e));

		}
	}
}
