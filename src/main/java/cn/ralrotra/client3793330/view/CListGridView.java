/*
 * Builds a vertical layout with a two-column grid that takes the spare height, above a grid of
 * category options. Each load runs the shared DataLoader on a new thread. onDataLoaded posts a
 * ListRefresher to a main-looper handler. The view's own scroll listener asks for the next page.
 * page, resetRequested, loading and pageData are shared with those helpers through the static
 * accessors. init must run first, since it creates the views and the progress dialog that the
 * other methods use.
 */
package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.DataLoader;
import unnamed.ListPage;
import unnamed.ItemDialogClickListener;
import unnamed.ListRefresher;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.TextOptionAdapter;

/**
 * The grid (type 273): the action's cards or images over the header's category options, a page
 * more each time the user scrolls to the end (DataLoader, ListRefresher). A category, or a tap on
 * an image, loads the grid anew, filtered by it. A failed status shows the server's actions and
 * Retry; an error offers Retry or Exit.
 */
public class CListGridView extends LinearLayout
{
	private static final int COLUMNS = 2;
	private BaseActivity activity;
	private ActionItem selectedAction;
	private String extraParams = "";
	private GridView optionsView;
	private GridView gridView;
	private ArrayList header = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private final Runnable loader = new DataLoader(this);
	/**
	 * Null until setPageData stores a page; the scroll listener reads the page count from it.
	 */
	private ListPage pageData;
	private final ArrayList cardItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private int page = 1;
	private int cellSize;
	private int selectedIndex = -1;
	private boolean loading;
	private boolean firstLoad = true;
	/**
	 * True means the next result replaces the items; the scroll listener sets it false so a later
	 * page is added.
	 */
	private boolean resetRequested = true;

	public CListGridView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.selectedAction = action;
		// Each cell is half the screen width, e.g. 720 px gives 360 px.
		this.cellSize = activity.screenWidth / COLUMNS;
		this.optionsView = new GridView(activity);
		this.optionsView.setVisibility(View.GONE);
		this.gridView = new GridView(activity);
		this.gridView.setNumColumns(COLUMNS);
		this.gridView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			public void onScroll(AbsListView view, int first, int visible, int total)
			{
				// Loads more only when the grid does not fit on screen, the last item is visible,
				// pages remain and nothing is loading, e.g. first 6, visible 4, total 10 on page 1
				// of 3 loads page 2.
				if (visible < total && first + visible == total && page < pageData.pageInfo.pageCount && !loading)
				{
					// The page goes up and loading is set on the UI thread before the thread
					// starts, so the stream of onScroll calls cannot start the same page twice.
					page++;
					resetRequested = false;
					loading = true;
					progressDialog.show();
					new Thread(loader).start();
				}
			}

			public void onScrollStateChanged(AbsListView view, int state)
			{
			}
		});
		addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(this.optionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.setHeaderTitle(action.title, null);
		this.progressDialog = LoadingDialog.create(activity);
		this.progressDialog.show();
		// The first load uses page 1 with resetRequested still at its initial true.
		new Thread(this.loader).start();
	}

	/** The header's category options, when it has any, under the grid. */
	public void initHeader(ArrayList header)
	{
		this.header = header;
		this.optionsView.setVisibility(header.isEmpty() ? View.GONE : View.VISIBLE);
		// Columns are clamped between 1 and 2, e.g. 1 category gives 1 column and 5 give 2.
		this.optionsView.setNumColumns(Math.max(1, Math.min(header.size(), COLUMNS)));
		this.optionsView.setAdapter(new TextOptionAdapter(this, header));
	}

	public static void refreshHeader(CListGridView view, ArrayList header)
	{
		if (view.optionsView.getAdapter() != null)
		{
			((TextOptionAdapter) view.optionsView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** A failed status: the server's actions and, unless it forbids it, Retry. */
	public void showResultDialog(BaseActivity activity, LoadResult result)
	{
		int count = result.actions.size();
		// One slot per server action, plus one for Retry unless it is disabled, e.g. 3 actions
		// give 4 items with Retry last.
		CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
		for (int i = 0; i < count; i++)
		{
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled)
		{
			items[count] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ItemDialogClickListener(this, result, activity)).show();
	}

	/** The page has come: ListRefresher shows it on the UI thread. */
	public static void onDataLoaded(CListGridView view)
	{
		view.handler.post(new ListRefresher(view));
	}

	public static void setSelectedAction(CListGridView view, ActionItem action)
	{
		view.selectedAction = action;
		// Gives -1 when the action is not in the current header.
		view.selectedIndex = view.header.indexOf(action);
	}

	/** The list of the selected category, from its first page. */
	public static void applySelectedAction(CListGridView view)
	{
		// Starts over from page 1 with resetRequested set; unlike scrolling, it does not check
		// loading.
		view.page = 1;
		view.resetRequested = true;
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(CListGridView view)
	{
		return view.activity;
	}

	public static GridView getGridView(CListGridView view)
	{
		return view.gridView;
	}

	public static Handler getHandler(CListGridView view)
	{
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(CListGridView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoader(CListGridView view)
	{
		return view.loader;
	}

	public static int getPage(CListGridView view)
	{
		return view.page;
	}

	public static void setPage(CListGridView view, int page)
	{
		view.page = page;
	}

	public static ListPage getPageData(CListGridView view)
	{
		return view.pageData;
	}

	public static void setPageData(CListGridView view, ListPage data)
	{
		view.pageData = data;
	}

	public static ArrayList getCardItems(CListGridView view)
	{
		return view.cardItems;
	}

	public static ArrayList getImageItems(CListGridView view)
	{
		return view.imageItems;
	}

	public static int getCellSize(CListGridView view)
	{
		return view.cellSize;
	}

	public static ActionItem getSelectedAction(CListGridView view)
	{
		return view.selectedAction;
	}

	public static String getExtraParams(CListGridView view)
	{
		return view.extraParams;
	}

	public static void setLoading(CListGridView view, boolean loading)
	{
		view.loading = loading;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad)
	{
		view.firstLoad = firstLoad;
	}

	public static boolean isResetRequested(CListGridView view)
	{
		return view.resetRequested;
	}

	public static void setResetRequested(CListGridView view, boolean reset)
	{
		view.resetRequested = reset;
	}

	public static int getSelectedIndex(CListGridView view)
	{
		return view.selectedIndex;
	}
}
