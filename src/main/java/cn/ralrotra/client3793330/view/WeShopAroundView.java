/*
 * Builds the nearby-shops screen in code: a bar holding the category label, search icon, search
 * box and search button, with a list below. init starts AroundShopsLoader on a new thread. That
 * loader and the listener classes all receive this view, and the static accessors share its
 * paging, keyword, category, loading flag and result with them. postUpdate brings a loaded result
 * back to the UI thread, fills the category list once and hands the rest to AroundShopsUpdater.
 * The category dialog is rebuilt from the kept categories on every tap of the label.
 */
package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopListResult;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsUpdater;
import unnamed.CategoryAdapter;
import unnamed.CategoryItemClickListener;
import unnamed.DialogDismissListener;
import unnamed.ListScrollListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopCategory;

/**
 * The shops near the user (type 280), nearest first, 10 a page and a page more at the list's end.
 * The category label picks a category; the search box filters by a keyword, and emptying it shows
 * all again. A tap opens the shop (action 281).
 */
public class WeShopAroundView extends LinearLayout
{
	/**
	 * Set in init from the activity's input method service; null before init runs.
	 */
	public InputMethodManager inputManager;
	/**
	 * Static, so one reference is shared by every instance and holds the dialog most recently
	 * shown by any of them.
	 */
	private static Dialog categoryDialog;
	private BaseActivity activity;
	private ActionItem action;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private TextView categoryText;
	private EditText searchEdit;
	private ImageView searchIcon;
	private ListView listView;
	private AdapterConfig scrollListener;
	private AroundShopAdapter adapter;
	private AroundShopListResult result;
	private final ArrayList shops = new ArrayList();
	/**
	 * Filled once by postUpdate and kept after that; the category dialog lists it.
	 */
	private final ArrayList categories = new ArrayList();
	private ShopCategory category;
	/**
	 * An empty string means no keyword filter.
	 */
	private String keyword = "";
	/**
	 * Both start at 1; nextPage raises the index by one.
	 */
	private int pageIndex = 1;
	private int pageCount = 1;
	private int lastFirstVisible;
	private boolean loading;
	private boolean refresh;
	/**
	 * Created once; init runs it on a new thread, and getLoadTask hands out this same runnable.
	 */
	private final Runnable loadTask = new AroundShopsLoader(this);

	public WeShopAroundView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
		this.categoryText = new TextView(activity);
		this.categoryText.setId(R.id.around_category_text);
		this.categoryText.setText(R.string.around_all_categories);
		this.categoryText.setPadding(16, 16, 16, 16);
		this.categoryText.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				showCategories();
			}
		});
		bar.addView(this.categoryText);
		this.searchIcon = new ImageView(activity);
		this.searchIcon.setImageResource(android.R.drawable.ic_menu_search);
		bar.addView(this.searchIcon);
		this.searchEdit = new EditText(activity);
		this.searchEdit.setId(R.id.around_search_edit);
		this.searchEdit.setSingleLine(true);
		this.searchEdit.setHint(R.string.around_search_hint);
		this.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// The cursor starts hidden; a tap on the box goes to SearchBoxClickListener.
		this.searchEdit.setCursorVisible(false);
		this.searchEdit.setOnClickListener(new SearchBoxClickListener(this));
		this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		bar.addView(this.searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button search = new Button(activity);
		search.setText(R.string.around_search);
		search.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Fires the same editor action as the keyboard's search key, so both paths reach
				// SearchEditorActionListener.
				searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			}
		});
		bar.addView(search);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.listView = new ListView(activity);
		// The scroll listener is wrapped in AdapterConfig, and the wrapper is what
		// getScrollListener returns.
		this.scrollListener = new AdapterConfig(new ListScrollListener(this));
		this.listView.setOnScrollListener(this.scrollListener);
		this.listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setHeaderTitle(action.title, null);
		// The first page loads off the UI thread once every widget exists.
		new Thread(this.loadTask).start();
	}

	/** The category dialog: the categories the first page brought. */
	private void showCategories()
	{
		// A new list and dialog are built on each tap; if no result has brought categories yet,
		// the list is empty.
		ListView list = new ListView(this.activity);
		list.setAdapter(new CategoryAdapter(this, this.activity, this.categories));
		list.setOnItemClickListener(new CategoryItemClickListener(this));
		categoryDialog = new Dialog(this.activity);
		categoryDialog.setContentView(list);
		categoryDialog.show();
	}

	/** The page has come: the categories of the first are kept, then the list shows it (on the UI thread). */
	public static void postUpdate(final WeShopAroundView v)
	{
		v.handler.post(new Runnable()
		{
			public void run()
			{
				// Only the first result that carries categories fills the list, so later pages
				// don't add them again. A null list is skipped, leaving room for a later result to
				// fill it.
				if (v.categories.isEmpty() && v.result.categories != null)
				{
					v.categories.addAll(v.result.categories);
				}
				// Runs at once on the UI thread, after the categories are in place.
				new AroundShopsUpdater(v).run();
			}
		});
	}

	public static void showError(WeShopAroundView v, BaseActivity activity, String message)
	{
		// The OK button's listener receives this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
	}

	public static Dialog getCategoryDialog()
	{
		return categoryDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView v)
	{
		return v.activity;
	}

	public static ActionItem getAction(WeShopAroundView v)
	{
		return v.action;
	}

	public static ShopCategory getCategory(WeShopAroundView v)
	{
		return v.category;
	}

	public static void setCategory(WeShopAroundView v, ShopCategory category)
	{
		v.category = category;
	}

	public static ArrayList getCategories(WeShopAroundView v)
	{
		return v.categories;
	}

	public static TextView getCategoryText(WeShopAroundView v)
	{
		return v.categoryText;
	}

	public static String getKeyword(WeShopAroundView v)
	{
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword)
	{
		v.keyword = keyword;
	}

	public static int getPageIndex(WeShopAroundView v)
	{
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView v, int pageIndex)
	{
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopAroundView v)
	{
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int pageCount)
	{
		v.pageCount = pageCount;
	}

	public static void nextPage(WeShopAroundView v)
	{
		v.pageIndex++;
	}

	public static boolean isLoading(WeShopAroundView v)
	{
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading)
	{
		v.loading = loading;
	}

	public static void setRefresh(WeShopAroundView v, boolean refresh)
	{
		v.refresh = refresh;
	}

	public static int getLastFirstVisible(WeShopAroundView v)
	{
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopAroundView v, int lastFirstVisible)
	{
		v.lastFirstVisible = lastFirstVisible;
	}

	public static AroundShopListResult getResult(WeShopAroundView v)
	{
		return v.result;
	}

	public static void setResult(WeShopAroundView v, AroundShopListResult result)
	{
		v.result = result;
	}

	public static ArrayList getShops(WeShopAroundView v)
	{
		return v.shops;
	}

	public static AroundShopAdapter getAdapter(WeShopAroundView v)
	{
		return v.adapter;
	}

	public static void setAdapter(WeShopAroundView v, AroundShopAdapter adapter)
	{
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopAroundView v)
	{
		return v.listView;
	}

	public static AdapterConfig getScrollListener(WeShopAroundView v)
	{
		return v.scrollListener;
	}

	public static Runnable getLoadTask(WeShopAroundView v)
	{
		return v.loadTask;
	}

	public static EditText getSearchEdit(WeShopAroundView v)
	{
		return v.searchEdit;
	}

	public static View getSearchIcon(WeShopAroundView v)
	{
		return v.searchIcon;
	}
}
