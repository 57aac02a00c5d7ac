/*
 * Builds a vertical layout with a Gallery that takes the spare height above a category GridView,
 * and init starts the first load straight away. Every load runs the one shared loadTask on a new
 * thread. When a page arrives, showLoadedData posts a GalleryRefreshTask to the handler. The
 * paging flags, the current page and the card and image lists live here, and the Gallery* helper
 * classes read and write them through the static accessors. init must run before setupHeader or
 * refreshHeader, because it creates the views they use.
 */
package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.GalleryCategoryAdapter;
import unnamed.GalleryDataReadyListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadMoreListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshTask;
import unnamed.ListPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ActionLauncher;

/**
 * The gallery list (type 275): the action's cards or images, one at a time, over the header's
 * category bar; swiping to the last one loads the next page (GalleryLoadTask, GalleryRefreshTask),
 * and a tap on a card runs its action. A category, or a tap on an image, loads the gallery anew,
 * filtered by it. A failed status shows the server's actions and Retry; an error offers Refresh or
 * Close.
 */
public class CListGalleryView extends LinearLayout
{
	/**
	 * Created in the constructor as a GalleryHandler, so it exists before init; showLoadedData
	 * posts to it.
	 */
	public Handler handler;
	private BaseActivity activity;
	private ActionItem actionItem;
	private GridView categoryBar;
	private Gallery gallery;
	/**
	 * Replaced as a whole by setupHeader; setSelectedAction looks the chosen action up in this
	 * list.
	 */
	private ArrayList header = new ArrayList();
	/**
	 * Final and handed out by getCardItems; shouldClearLists tells the helpers when to empty it.
	 */
	private final ArrayList cardItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private ListPage galleryState;
	private LoadingDialog progressDialog;
	/**
	 * One Runnable shared by every load; reloadList starts a fresh Thread on this same instance
	 * each time.
	 */
	private final Runnable loadTask = new GalleryLoadTask(this);
	/**
	 * One-based; reloadList sets it back to 1 and nextPage advances it.
	 */
	private int currentPage = 1;
	private int itemWidth;
	private int itemHeight;
	/**
	 * Stays -1 until setSelectedAction finds the action in header, and becomes -1 again when the
	 * action is not in it.
	 */
	private int selectedIndex = -1;
	private boolean loading;
	private boolean needsLoad = true;
	/**
	 * Starts true so the first load counts as a fresh one; shouldClearLists returns it.
	 */
	private boolean reload = true;

	public CListGalleryView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		this.handler = new GalleryHandler(this);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.actionItem = action;
		// Items are square and two-thirds of the screen width, e.g. a 720 px screen gives 480 by
		// 480.
		this.itemWidth = activity.screenWidth * 2 / 3;
		this.itemHeight = this.itemWidth;
		this.categoryBar = new GridView(activity);
		this.categoryBar.setVisibility(View.GONE);
		this.gallery = new Gallery(activity);
		// Only a CardItem with at least one action reacts, and only its first action runs; other
		// adapter items and cards without actions are ignored here.
		this.gallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent, View view, int position, long id)
			{
				Object item = parent.getAdapter().getItem(position);
				if (item instanceof CardItem && ((CardItem) item).actions.size() > 0)
				{
					ActionLauncher.launch(CListGalleryView.this.activity, (ActionItem) ((CardItem) item).actions.get(0), null);
				}
			}
		});
		// Zero height with weight 1 lets the gallery fill what the bar leaves; the bar is added
		// second, so it sits below.
		addView(this.gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(this.categoryBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.setHeaderTitle(action.title, null);
		activity.dataReadyCallback = new GalleryDataReadyListener(this);
		activity.loadMoreCallback = new GalleryLoadMoreListener(this);
		// The first load starts here, with a progress dialog.
		reloadList(this);
	}

	/** The header's categories, when it has any, as a bar under the gallery. */
	public void setupHeader(ArrayList header)
	{
		this.header = header;
		this.categoryBar.setVisibility(header.isEmpty() ? View.GONE : View.VISIBLE);
		// One column per category in a single row, e.g. 4 categories give 4 columns; the floor of
		// 1 keeps an empty header valid.
		this.categoryBar.setNumColumns(Math.max(1, header.size()));
		this.categoryBar.setAdapter(new GalleryCategoryAdapter(this, header));
		// The listener gets the galleryState current at this call, so refreshHeader builds a new
		// one once a later page's state is stored.
		this.gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, this.galleryState));
	}

	/** Another page has come: the bar shows the selection and paging goes on from the new page. */
	public static void refreshHeader(CListGalleryView view, ArrayList header)
	{
		// The adapter is null until setupHeader has run.
		if (view.categoryBar.getAdapter() != null)
		{
			((GalleryCategoryAdapter) view.categoryBar.getAdapter()).notifyDataSetChanged();
		}
		view.gallery.setOnItemSelectedListener(new GalleryItemSelectListener(view, view.galleryState));
	}

	/** A failed status: the server's actions and, unless it forbids it, Retry. */
	public void showResultDialog(Context context, LoadResult result)
	{
		int count = result.actions.size();
		// One slot per server action, plus one for Retry unless it is disabled, e.g. 2 actions
		// give 3 items with Retry at index 2; the click listener gets the result so it can tell
		// the indexes apart.
		CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
		for (int i = 0; i < count; i++)
		{
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled)
		{
			items[count] = context.getString(R.string.retry);
		}
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new GalleryItemClickListener(this, result, context)).show();
	}

	/** The gallery anew from its first page (a category was chosen, or the screen asked). */
	public static void reloadList(CListGalleryView view)
	{
		// Reloading goes back to page 1 and sets reload so the lists are emptied; it does not
		// check loading, and each call makes a new dialog in place of the old reference.
		view.currentPage = 1;
		view.reload = true;
		view.progressDialog = LoadingDialog.create(view.activity);
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** The page has come: GalleryRefreshTask shows it on the UI thread. */
	public static void showLoadedData(CListGalleryView view)
	{
		// Posting hands the view update to the handler, so the caller need not be on the UI
		// thread.
		view.handler.post(new GalleryRefreshTask(view));
	}

	public static void setSelectedAction(CListGalleryView view, ActionItem action)
	{
		view.actionItem = action;
		// indexOf compares with equals and gives -1 when the action is not in the current header.
		view.selectedIndex = view.header.indexOf(action);
	}

	public static BaseActivity getActivity(CListGalleryView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view)
	{
		return view.actionItem;
	}

	public static String getQueryParam(CListGalleryView view)
	{
		return "";
	}

	public static Gallery getGallery(CListGalleryView view)
	{
		return view.gallery;
	}

	public static ListPage getGalleryState(CListGalleryView view)
	{
		return view.galleryState;
	}

	public static void setGalleryState(CListGalleryView view, ListPage state)
	{
		view.galleryState = state;
	}

	public static ArrayList getCardItems(CListGalleryView view)
	{
		return view.cardItems;
	}

	public static ArrayList getImageItems(CListGalleryView view)
	{
		return view.imageItems;
	}

	public static int getItemWidth(CListGalleryView view)
	{
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view)
	{
		return view.itemHeight;
	}

	public static int getCurrentPage(CListGalleryView view)
	{
		return view.currentPage;
	}

	public static void setCurrentPage(CListGalleryView view, int page)
	{
		view.currentPage = page;
	}

	public static void nextPage(CListGalleryView view)
	{
		view.currentPage++;
	}

	public static int getPageCount(CListGalleryView view)
	{
		// Reads the stored galleryState, so it needs setGalleryState to have stored a page first.
		return view.galleryState.pageInfo.pageCount;
	}

	public static LoadingDialog getProgressDialog(CListGalleryView view)
	{
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, LoadingDialog dialog)
	{
		view.progressDialog = dialog;
	}

	public static Runnable getLoadTask(CListGalleryView view)
	{
		return view.loadTask;
	}

	public static boolean isLoading(CListGalleryView view)
	{
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading)
	{
		view.loading = loading;
	}

	public static void setNeedsLoad(CListGalleryView view, boolean needsLoad)
	{
		view.needsLoad = needsLoad;
	}

	public static void setReload(CListGalleryView view, boolean reload)
	{
		view.reload = reload;
	}

	public static boolean shouldClearLists(CListGalleryView view)
	{
		return view.reload;
	}

	public static int getSelectedIndex(CListGalleryView view)
	{
		return view.selectedIndex;
	}
}
