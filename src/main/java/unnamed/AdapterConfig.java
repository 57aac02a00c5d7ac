package unnamed;

import android.widget.AbsListView;

/**
 * The settings a shop list hands its adapter (BaseShopAdapter): the list's scrolling, whose state
 * it keeps and whose scrolls it tells its ScrollListener.
 */
public final class AdapterConfig implements AbsListView.OnScrollListener
{
	private ScrollListener scrollListener;
	private int scrollState;

	public AdapterConfig()
	{
	}

	public AdapterConfig(ScrollListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	public int getScrollState()
	{
		return this.scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (this.scrollListener != null)
		{
			this.scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
