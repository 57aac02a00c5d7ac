/*
 * Runnable form of the list view's static loadData, bound to the view given at construction.
 */
package unnamed;

import cn.ralrotra.client3793330.view.MListView;

/**
 * Triggers MListView.loadData.
 */
public final class MListPageTask implements Runnable
{
	private MListView listView;
	public MListPageTask(MListView view) { listView = view; }
	@Override
	public final void run()
	{
		MListView.loadData(listView);
	}
}
