package unnamed;

import cn.ralrotra.client3793330.view.CListView;

/**
 * Deletes a card of the plain list at the server; when it is gone the row goes too
 * (ItemRemoveTask), else the server's message shows.
 */
final class ItemDeleteCallback implements Runnable
{
	final ItemDeleteConfirmListener request;

	ItemDeleteCallback(ItemDeleteConfirmListener request)
	{
		this.request = request;
	}

	public final void run()
	{
		final CListView view = this.request.task.owner.listView;
		try
		{
			final LoadResult result = ApiClient.deleteListItem(this.request.task.owner.context,
					CListView.getActionItem(view), this.request.task.item);
			CListView.getHandler(view).post(result.success ? new ItemRemoveTask(this) : new Runnable()
			{
				public void run()
				{
					ActionLauncher.showError(CListView.getActivity(view), result.message, result);
				}
			});
		} catch (final Exception e)
		{
			ApiClient.logError("CListView", "delete", e);
			CListView.getHandler(view).post(new Runnable()
			{
				public void run()
				{
					ActionLauncher.showError(CListView.getActivity(view), e.getMessage(), null);
				}
			});
		}
	}
}
