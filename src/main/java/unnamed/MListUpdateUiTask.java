/*
 * Runnable that merges the latest fetched items into the list view and refreshes the adapter.
 * Pages after the first are appended to the existing list, while page 1 replaces it.
 */
package unnamed;

import cn.ralrotra.client3793330.view.MListView;

public final class MListUpdateUiTask implements Runnable
{
	private MListView listView;
	public MListUpdateUiTask(MListView view) { listView = view; }
	@Override
	public final void run()
	{
		if (MListView.getCurrentPage(listView) > 1)
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		else
			MListView.setItems(listView, MListView.getResult(listView).items);
		// 初始化adapter,若已初始化则更新并刷新
		if (MListView.getListAdapter(listView) == null)
		{
			MListView.setListAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getAdapterConfig(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getListAdapter(listView));
		}
		else
		{
			// Swapping the adapter's items matters after page 1, because setItems then installed a
			// new list that the adapter would not otherwise see.
			MListView.getListAdapter(listView).items = MListView.getItems(listView);
			MListView.getListAdapter(listView).notifyDataSetChanged();
		}
	}
};
