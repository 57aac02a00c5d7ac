/*
 * Builds a two-column GridView fed by an ImageTextAdapter and puts a Refresh button in the
 * activity header. Each load runs PageLoader on a new thread, which fetches the current page
 * through ApiClient.loadList and posts the outcome to a main-looper handler. There, showPage or
 * the error branch dismisses the progress dialog and clears loading. reload goes back to page 1
 * with refreshing set, so the next result replaces the cells. prepareNextPage, setRefreshing and
 * getLoadTask expose the same steps for adding a later page.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListGridLoadCallback;
import unnamed.CListGridReloadCallback;
import unnamed.ListPage;
import unnamed.GridScrollListener;
import unnamed.ImageTextAdapter;
import unnamed.LoadingDialog;
import unnamed.ActionLauncher;

/**
 * The image-and-text grid (type 274): the action's cards, image over title, a page more each time
 * the user scrolls to the end (GridScrollListener); the header's Refresh loads it anew.
 */
public class CListGridImgTxtView extends LinearLayout
{
	private static final int COLUMNS = 2;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ImageTextAdapter gridAdapter;
	private final ArrayList items = new ArrayList();
	/**
	 * Bound to the main looper, so the posted results run on the UI thread whichever thread posts
	 * them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position is recorded; reload sets it back.
	 */
	private int lastScrollPosition = -1;
	private boolean loading;
	/**
	 * Starts true so the first result replaces the empty list rather than adding to it.
	 */
	private boolean refreshing = true;
	private final Runnable loadTask = new PageLoader();

	public CListGridImgTxtView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.actionItem = action;
		// Each cell is half the screen width, e.g. 1080 px gives 540 px cells.
		this.gridAdapter = new ImageTextAdapter(activity, activity.screenWidth / COLUMNS);
		GridView grid = new GridView(activity);
		grid.setNumColumns(COLUMNS);
		grid.setAdapter(this.gridAdapter);
		grid.setOnScrollListener(new GridScrollListener(this));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Button refresh = new Button(activity);
		refresh.setText(R.string.refresh);
		refresh.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				reload(CListGridImgTxtView.this);
			}
		});
		activity.setHeaderTitle(action.title, refresh);
		activity.dataReadyCallback = new CListGridLoadCallback(this);
		activity.loadMoreCallback = new CListGridReloadCallback(this);
		// The dialog must exist before reload, which shows it.
		this.progressDialog = LoadingDialog.create(activity);
		reload(this);
	}

	/** Loads the page the grid is at; a refresh replaces the cells. */
	private final class PageLoader implements Runnable
	{
		public void run()
		{
			// Marks a load as running so that reload returns early until showPage or the error
			// branch clears the flag.
			loading = true;
			try
			{
				// Reads page as it is when the thread runs, so it must be set before the thread
				// starts.
				final ListPage data = ApiClient.loadList(activity, actionItem, "", page, 0, "");
				handler.post(new Runnable()
				{
					public void run()
					{
						showPage(data);
					}
				});
			} catch (Exception e)
			{
				ApiClient.logError("CListGridImgTxtView", "load", e);
				// The error path also dismisses the dialog and clears loading, so a later reload
				// can start.
				handler.post(new Runnable()
				{
					public void run()
					{
						progressDialog.dismiss();
						loading = false;
						ActionLauncher.showError(activity, activity.getString(R.string.os_error_msg), null);
					}
				});
			}
		}
	}

	private void showPage(ListPage data)
	{
		this.progressDialog.dismiss();
		this.loading = false;
		// A failed status keeps the current cells and pageCount and only shows the server's
		// message.
		if (!data.result.success)
		{
			ActionLauncher.showError(this.activity, data.result.message, data.result);
			return;
		}
		// A refresh replaces the cells; otherwise the page is added to them, e.g. 10 cells plus a
		// page of 10 gives 20.
		if (this.refreshing)
		{
			this.items.clear();
		}
		this.pageCount = data.pageInfo.pageCount;
		this.items.addAll(data.cards);
		// The adapter gets the whole accumulated list each time, not only the new page.
		this.gridAdapter.setItems(this.items);
	}

	/** Loads the grid anew from its first page, unless a load runs. */
	public static void reload(CListGridImgTxtView view)
	{
		// While a load runs, a second Refresh does nothing.
		if (view.loading)
		{
			return;
		}
		view.page = 1;
		view.refreshing = true;
		view.lastScrollPosition = -1;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static ImageTextAdapter getGridAdapter(CListGridImgTxtView view)
	{
		return view.gridAdapter;
	}

	public static ArrayList getItems(CListGridImgTxtView view)
	{
		return view.items;
	}

	public static int getLastScrollPosition(CListGridImgTxtView view)
	{
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridImgTxtView view, int position)
	{
		view.lastScrollPosition = position;
	}

	public static int getPage(CListGridImgTxtView view)
	{
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view)
	{
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view)
	{
		return view.loading;
	}

	public static void setRefreshing(CListGridImgTxtView view, boolean refreshing)
	{
		view.refreshing = refreshing;
	}

	public static void prepareNextPage(CListGridImgTxtView view)
	{
		view.page++;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view)
	{
		return view.loadTask;
	}
}
