/*
 * Shows a paged product list in an XListView. init builds the list, sets the title and loads the
 * first page. loadData runs MListFetchTask on a background thread, then posts stopLoadMore to the
 * UI thread. A load-more request increments currentPage and posts MListPageTask. postUpdate posts
 * MListUpdateUiTask. The static accessors let these task classes read and change the page
 * counters, the rows, the adapter and the result.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.MListAdapter;
import unnamed.MListFetchTask;
import unnamed.MListPageTask;
import unnamed.MListUpdateUiTask;
import unnamed.ProductPage;

/**
 * The product list (type 276): the products of the action's param with their prices, 20 a page;
 * the footer, or a scroll to the end, loads the next page until the last. A tap opens the product.
 */
public class MListView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created once with the view and never replaced, so every task shares the same config.
	 */
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private XListView listView;
	private MListAdapter listAdapter;
	private List items = new ArrayList();
	private ProductPage result;
	/**
	 * Pages are numbered from 1; with pageCount also 1, the first page counts as the last until a
	 * result changes pageCount.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public MListView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.actionItem = action;
		this.listView = new XListView(activity);
		this.listView.setLoadMoreTask(new Runnable()
		{
			public void run()
			{
				// The counter moves forward before the page task is posted, so MListPageTask sees
				// the page to load next, for example 2 after the first page.
				currentPage++;
				uiHandler.post(new MListPageTask(MListView.this));
			}
		});
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// No header button is passed, only the action's title.
		activity.setHeaderTitle(action.title, null);
		loadData(this);
	}

	/** Loads the current page on its own thread; the footer offers more again when it is done. */
	public static void loadData(final MListView view)
	{
		new Thread()
		{
			public void run()
			{
				// The fetch runs synchronously in this thread, so stopLoadMore is posted only
				// after it returns. If it throws, the thread ends without posting it.
				new MListFetchTask(view).run();
				view.uiHandler.post(new Runnable()
				{
					public void run()
					{
						view.listView.stopLoadMore();
					}
				});
			}
		}.start();
	}

	/**
	 * Safe to call from the fetch thread, because the UI work runs on the main looper.
	 */
	public static void postUpdate(MListView view)
	{
		view.uiHandler.post(new MListUpdateUiTask(view));
	}

	public static BaseActivity getActivity(MListView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(MListView view)
	{
		return view.actionItem;
	}

	public static AdapterConfig getAdapterConfig(MListView view)
	{
		return view.adapterConfig;
	}

	public static XListView getListView(MListView view)
	{
		return view.listView;
	}

	public static MListAdapter getListAdapter(MListView view)
	{
		return view.listAdapter;
	}

	public static void setListAdapter(MListView view, MListAdapter adapter)
	{
		view.listAdapter = adapter;
	}

	public static List getItems(MListView view)
	{
		return view.items;
	}

	public static void setItems(MListView view, List items)
	{
		view.items = items;
	}

	public static ProductPage getResult(MListView view)
	{
		return view.result;
	}

	public static void setResult(MListView view, ProductPage result)
	{
		view.result = result;
	}

	public static Handler getUiHandler(MListView view)
	{
		return view.uiHandler;
	}

	public static int getCurrentPage(MListView view)
	{
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int page)
	{
		view.currentPage = page;
	}

	public static int getPageCount(MListView view)
	{
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int count)
	{
		view.pageCount = count;
	}
}
