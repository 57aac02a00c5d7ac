/*
 * Background runnable that fetches the list view's current page, 20 items at a time, and stores
 * the result on the view. A failed status or an exception is reported as a toast through the
 * view's UI handler. A successful non-empty result updates paging and posts a UI update, while a
 * successful empty result changes nothing.
 */
package unnamed;

import cn.ralrotra.client3793330.view.MListView;

public final class MListFetchTask implements Runnable
{
	final MListView listView;
	public MListFetchTask(MListView view) { listView = view; }

	@Override
	public final void run()
	{
		try
		{
			MListView.setResult(listView, ApiClient.getListData(MListView.getActivity(listView), MListView.getActionItem(listView).actionParam, MListView.getCurrentPage(listView), 20));
			if (!MListView.getResult(listView).status.success)
			{
				MListView.getUiHandler(listView).post(new MListStatusToast(this));
			}
			else if (MListView.getResult(listView).items.size() > 0)
			{
				if (MListView.getResult(listView).paging != null)
				{
					// Paging returned with the result replaces the local page numbers, and equal
					// values, for example page 3 of 3, mark the last page.
					MListView.setCurrentPage(listView, MListView.getResult(listView).paging.currentPage);
					MListView.setPageCount(listView, MListView.getResult(listView).paging.pageCount);
					// 已到最后一页
					if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView))
					{
						MListView.getListView(listView).isLastPage = true;
					}
					else
						MListView.getListView(listView).isLastPage = false;
				}
				MListView.postUpdate(listView);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MListView.getUiHandler(listView).post(new MListErrorToast(this, e));
		}
	}
}
