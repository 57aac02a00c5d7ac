package unnamed;

import cn.ralrotra.client3793330.view.CListView;

/** The plain list loads again from its first page (on its own thread), after an action returned. */
final class ListReloadTask implements Runnable
{
	private ListActivityResultListener owner;

	ListReloadTask(ListActivityResultListener owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		CListView.setPage(this.owner.view, 1);
		CListView.setResetRequested(this.owner.view, true);
		CListView.getLoader(this.owner.view).run();
	}
}
