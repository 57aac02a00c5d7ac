/*
 * Shows an action's list page by page, fetched on worker threads and shown on the UI thread. init
 * builds the XListView, puts a Refresh button in the activity's header, registers the activity
 * callbacks and starts the first load. reload restarts at page 1 unless a load is already running.
 * The shared ListLoadTask starts on a new thread each time; postLoadResult reads the page kept by
 * setListResult, records its page count and posts ListRefreshTask to the main thread. page,
 * pageCount, loading, refreshing and lastScrollPosition are shared with those tasks and the scroll
 * listener through the static accessors.
 */
package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.XListView;
import unnamed.ActionItem;
import unnamed.CListFullRefreshCallback;
import unnamed.CListFullResumeCallback;
import unnamed.CListFullScrollListener;
import unnamed.ListPage;
import unnamed.ListLoadTask;
import unnamed.ListRefreshTask;
import unnamed.LoadResult;
import unnamed.PageInfo;
import unnamed.ActionLauncher;

/**
 * The full list (type 272): the action's cards, or its text rows, a page more each time the user
 * scrolls to the end (ListLoadTask, ListRefreshTask); the header's Refresh loads it anew. A failed
 * status shows the server's message as the list's one row, and a dialog with its actions and Retry.
 */
public class CListFullView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem actionItem;
	private String extraParam = "";
	private XListView listView;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ArrayList cardList = new ArrayList();
	private final ArrayList itemList = new ArrayList();
	private ListPage listResult;
	/**
	 * The 1-based page the next load asks for; reload sets it back to 1 and prepareNextPage moves
	 * it on.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * A value of -1 means no scroll position is kept; reload clears it.
	 */
	private int lastScrollPosition = -1;
	/**
	 * While true, reload does nothing, so a tap on Refresh during a load starts no second load.
	 */
	private boolean loading;
	/**
	 * True from construction, so the first load counts as a refresh.
	 */
	private boolean refreshing = true;
	private boolean loadError;
	/**
	 * One Runnable is reused for every load and for the dialog's Retry; each use starts it on a
	 * new Thread.
	 */
	private final Runnable loadTask = new ListLoadTask(this);

	public CListFullView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.actionItem = action;
		this.listView = new XListView(activity);
		this.listView.getFooter().setStatus(2);
		// The footer starts hidden; finishLoading and a failed load hide it again.
		this.listView.getFooter().setVisibility(View.GONE);
		this.listView.setScrollListener(new CListFullScrollListener(this));
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Button refresh = new Button(activity);
		refresh.setText(R.string.refresh);
		refresh.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				reload(CListFullView.this);
			}
		});
		activity.setHeaderTitle(action.title, refresh);
		activity.loadMoreCallback = new CListFullRefreshCallback(this);
		activity.dataReadyCallback = new CListFullResumeCallback(this);
		// The callbacks are registered before the first load starts.
		reload(this);
	}

	/** Loads the list anew from its first page, unless a load runs. */
	public static void reload(CListFullView view)
	{
		if (view.loading)
		{
			return;
		}
		// Starts over: page 1, refreshing set and the kept scroll position dropped, then the task
		// runs on a new thread.
		view.page = 1;
		view.refreshing = true;
		view.lastScrollPosition = -1;
		new Thread(view.loadTask).start();
	}

	/** A failed status: the server's actions and, unless it forbids it, Retry. */
	public void handleLoadResult(final LoadResult result)
	{
		final int count = result.actions.size();
		// Retry, when allowed, is the last item, at index count. With two actions the items are
		// [a, b, Retry], and a tap on index 2 runs the task again.
		CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
		for (int i = 0; i < count; i++)
		{
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled)
		{
			items[count] = this.activity.getString(R.string.retry);
		}
		this.listView.getFooter().setVisibility(View.GONE);
		new AlertDialog.Builder(this.activity).setTitle(result.message).setItems(items, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				if (which < count)
				{
					ActionLauncher.launch(activity, (ActionItem) result.actions.get(which), null);
				} else
				{
					// Retry reuses loadTask without resetting page, so the same page is asked for
					// again.
					new Thread(loadTask).start();
				}
			}
		}).show();
	}

	/** A page has come: its paging is kept and ListRefreshTask shows it. */
	public static void postLoadResult(CListFullView view)
	{
		// listResult must be set first; the page count comes from its pageInfo.
		view.pageCount = view.listResult.pageInfo.pageCount;
		// ListRefreshTask runs on the main thread through uiHandler.
		view.uiHandler.post(new ListRefreshTask(view));
	}

	public static void finishLoading(CListFullView view)
	{
		view.refreshing = false;
		view.listView.getFooter().setVisibility(View.GONE);
	}

	public static void prepareNextPage(CListFullView view)
	{
		// Example: after page 2 of 3 has loaded, the next load asks for page 3.
		view.page++;
	}

	/**
	 * These static accessors let the load, refresh and scroll helpers read and change this view's
	 * state.
	 */
	public static BaseActivity getActivity(CListFullView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(CListFullView view)
	{
		return view.actionItem;
	}

	public static String getExtraParam(CListFullView view)
	{
		return view.extraParam;
	}

	public static ListView getListView(CListFullView view)
	{
		return view.listView;
	}

	public static View getFooterView(CListFullView view)
	{
		return view.listView.getFooter();
	}

	public static Handler getUiHandler(CListFullView view)
	{
		return view.uiHandler;
	}

	public static ArrayList getCardList(CListFullView view)
	{
		return view.cardList;
	}

	public static ArrayList getItemList(CListFullView view)
	{
		return view.itemList;
	}

	public static ListPage getListResult(CListFullView view)
	{
		return view.listResult;
	}

	public static void setListResult(CListFullView view, ListPage result)
	{
		view.listResult = result;
	}

	public static PageInfo getPageInfo(CListFullView view)
	{
		return view.listResult.pageInfo;
	}

	public static int getPage(CListFullView view)
	{
		return view.page;
	}

	public static int getPageCount(CListFullView view)
	{
		return view.pageCount;
	}

	public static int getLastScrollPosition(CListFullView view)
	{
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListFullView view, int position)
	{
		view.lastScrollPosition = position;
	}

	public static boolean isLoading(CListFullView view)
	{
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading)
	{
		view.loading = loading;
	}

	public static boolean isRefreshing(CListFullView view)
	{
		return view.refreshing;
	}

	public static void setRefreshing(CListFullView view, boolean refreshing)
	{
		view.refreshing = refreshing;
	}

	public static void setLoadError(CListFullView view, boolean error)
	{
		view.loadError = error;
	}

	public static Runnable getLoadTask(CListFullView view)
	{
		return view.loadTask;
	}
}
