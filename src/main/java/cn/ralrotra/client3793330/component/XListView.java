package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ListFooterClickListener;
import unnamed.LoadMoreFooter;
import unnamed.ScrollListener;

/**
 * A list with a "more" footer (LoadMoreFooter). With a load-more task, a tap on the footer or a
 * scroll to the end loads the next page until isLastPage; a ScrollListener hears every scroll.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener
{
	public boolean isLastPage;
	private LoadMoreFooter footer;
	private Runnable loadMoreTask;
	private ScrollListener scrollListener;
	private boolean loadingMore;

	public XListView(Context context)
	{
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		this.footer = new LoadMoreFooter(this, context);
		this.footer.setOnClickListener(new ListFooterClickListener(this));
		this.footer.setStatus(0);
		addFooterView(this.footer, null, false);
		setOnScrollListener(this);
	}

	public LoadMoreFooter getFooter()
	{
		return this.footer;
	}

	public void setLoadMoreTask(Runnable task)
	{
		this.loadMoreTask = task;
	}

	public void setScrollListener(ScrollListener listener)
	{
		this.scrollListener = listener;
	}

	/** Runs the load-more task once, unless one runs or the last page is shown. */
	public void startLoadMore()
	{
		if (this.loadMoreTask == null || this.loadingMore || this.isLastPage)
		{
			return;
		}
		this.loadingMore = true;
		this.footer.setStatus(2);
		this.loadMoreTask.run();
	}

	/** The page has come (or failed): the footer offers more again, or hides on the last page. */
	public void stopLoadMore()
	{
		this.loadingMore = false;
		this.footer.setStatus(this.isLastPage ? 0 : 3);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (this.scrollListener != null)
		{
			this.scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount)
		{
			startLoadMore();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
