/*
 * Builds a vertical layout with a hidden empty-text view above an XListView, and puts a Home
 * button in the header. It registers result, data-ready and load-more listeners on the activity.
 * PageLoader fetches the current page on a new thread and posts showPage to a main-looper handler.
 * showPage hides the footer, clears loading, replaces or adds rows, switches between the list and
 * the empty text, and hands the page to the activity. The page, reset and scroll state reach
 * ScrollLoadListener and the other helpers through the static accessors.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.ListPage;
import unnamed.HomeClickListener;
import unnamed.ListActivityResultListener;
import unnamed.ListLoadMoreListener;
import unnamed.ListRefreshListener;
import unnamed.ActionLauncher;
import unnamed.ScrollLoadListener;

/**
 * The plain list (types 271 and 261): the cards of the action's list, a page more each time the
 * user scrolls to its end (the footer shows meanwhile). A row opens its action; its delete button
 * deletes it, and with none left the empty view shows. Type 261 loads again when an opened action
 * returns.
 */
public class CListView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem actionItem;
	private XListView listView;
	private TextView emptyView;
	private CListAdapter listAdapter;
	private ListPage listData;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position is recorded; a reset sets it back.
	 */
	private int lastScrollPosition = -1;
	private boolean loading;
	/**
	 * Starts true so the first page replaces the rows rather than adding to them.
	 */
	private boolean resetRequested = true;
	private final Runnable loader = new PageLoader();

	public CListView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.actionItem = action;
		this.emptyView = new TextView(activity);
		this.emptyView.setId(R.id.empty_text);
		this.emptyView.setPadding(20, 20, 20, 20);
		this.emptyView.setVisibility(View.GONE);
		addView(this.emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.listView = new XListView(activity);
		// The footer starts hidden; showPage and the error branch hide it again whenever a load
		// ends.
		this.listView.getFooter().setStatus(2);
		this.listView.getFooter().setVisibility(View.GONE);
		this.listView.setScrollListener(new ScrollLoadListener(this));
		this.listAdapter = new CListAdapter(this, activity);
		this.listView.setAdapter(this.listAdapter);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Button home = new Button(activity);
		home.setText(R.string.menu_label_home);
		home.setOnClickListener(new HomeClickListener(this));
		activity.setHeaderTitle(action.title, home);
		activity.resultListener = new ListActivityResultListener(this, action);
		activity.dataReadyCallback = new ListRefreshListener(this);
		activity.loadMoreCallback = new ListLoadMoreListener(this);
		// The first load runs with page 1 and resetRequested at its initial true.
		new Thread(this.loader).start();
	}

	/** Loads the page the view is at; the first page, or a reset, replaces the rows. */
	private final class PageLoader implements Runnable
	{
		public void run()
		{
			loading = true;
			try
			{
				final ListPage data = ApiClient.loadList(activity, actionItem, "", page, 0, "");
				handler.post(new Runnable()
				{
					public void run()
					{
						showPage(data);
					}
				});
			} catch (final Exception e)
			{
				ApiClient.logError("CListView", "load", e);
				// On error, loading is cleared on the background thread before the post; on
				// success, showPage clears it on the UI thread.
				loading = false;
				handler.post(new Runnable()
				{
					public void run()
					{
						listView.getFooter().setVisibility(View.GONE);
						ActionLauncher.showError(activity, activity.getString(R.string.os_error_msg), null);
					}
				});
			}
		}
	}

	private void showPage(ListPage data)
	{
		this.listView.getFooter().setVisibility(View.GONE);
		this.loading = false;
		// A failed status keeps the rows, listData and pageCount, and only shows the message.
		if (!data.result.success)
		{
			ActionLauncher.showError(this.activity, data.result.message, data.result);
			return;
		}
		this.listData = data;
		this.pageCount = data.pageInfo.pageCount;
		// A reset clears the rows and the recorded scroll position; otherwise the page is added,
		// e.g. 20 rows plus 10 gives 30.
		if (this.resetRequested)
		{
			this.listAdapter.items.clear();
			this.lastScrollPosition = -1;
		}
		this.listAdapter.items.addAll(data.cards);
		this.listAdapter.notifyDataSetChanged();
		// Emptiness is checked after adding, e.g. a reset with no cards hides the list and shows
		// the empty text.
		boolean empty = this.listAdapter.items.isEmpty();
		this.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		this.emptyView.setText(R.string.is_empty);
		// The activity is told only about pages that succeeded.
		this.activity.onDataLoaded(data);
	}

	/** The screen asks for its page again: the list loads anew from its first page. */
	public static void reload(CListView view, BaseActivity controller)
	{
		// Restarts from page 1 with a reset; it does not check loading before starting the thread.
		view.page = 1;
		view.resetRequested = true;
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(CListView view)
	{
		return view.activity;
	}

	/**
	 * Returns the same activity as getActivity.
	 */
	public static BaseActivity getController(CListView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(CListView view)
	{
		return view.actionItem;
	}

	public static ListPage getListData(CListView view)
	{
		return view.listData;
	}

	public static CListAdapter getListAdapter(CListView view)
	{
		return view.listAdapter;
	}

	public static View getListView(CListView view)
	{
		return view.listView;
	}

	public static View getEmptyView(CListView view)
	{
		return view.emptyView;
	}

	public static View getFooterView(CListView view)
	{
		return view.listView.getFooter();
	}

	public static Handler getHandler(CListView view)
	{
		return view.handler;
	}

	public static int getLastScrollPosition(CListView view)
	{
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListView view, int position)
	{
		view.lastScrollPosition = position;
	}

	public static int getPage(CListView view)
	{
		return view.page;
	}

	public static void setPage(CListView view, int page)
	{
		view.page = page;
	}

	public static int getPageCount(CListView view)
	{
		return view.pageCount;
	}

	public static boolean isLoading(CListView view)
	{
		return view.loading;
	}

	public static void setResetRequested(CListView view, boolean reset)
	{
		view.resetRequested = reset;
	}

	public static void nextPage(CListView view)
	{
		view.page++;
	}

	public static Runnable getLoader(CListView view)
	{
		return view.loader;
	}
}
