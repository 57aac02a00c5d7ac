package unnamed;

import cn.ralrotra.client3793330.view.MListView;

/**
 * Triggers MListView.loadData. Its body is identical to MListPageTask.
 */
public final class MListRefreshTask implements Runnable
{
	private MListView listView;
	public MListRefreshTask(MListView view) { listView = view;	}
	
	@Override
	public final void run()
	{
		MListView.loadData(listView);
	}
}
