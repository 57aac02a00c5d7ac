package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ActionShareInfo;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionCallback;
import unnamed.ContentActionDialogListener;
import unnamed.ContentLoadSuccessRunnable;
import unnamed.ContentPageLoader;
import unnamed.ContentReloadCallback;
import unnamed.ContentShowMenuHandler;
import unnamed.ContentTouchListener;
import unnamed.DialogShowTask;
import unnamed.ContentDownloadListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadResult;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserItemListener;
import unnamed.RefreshClickListener;
import unnamed.ShareItemClickListener;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * A content page: the server's HTML (or the web page it names) with the reader's text size, night
 * mode and images; links run the page's actions, open groups or other pages of its own, which it
 * keeps as history (back, forward). A toolbar, or floating back and menu buttons, and a menu that
 * the slide menu's entry also opens.
 */
public class ContentShowView extends RelativeLayout implements BaseMenuBar.MenuCallback
{
	public BaseActivity context;
	public WebView webView;
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	public float touchDownX;
	public float touchMoveX;
	public int toolbarTouchY;
	public boolean canscroll;
	public boolean toolbarMoved;
	public int screenwidth;
	public int screenHeight;
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public boolean IsOrgURL;
	public String url = "";
	public String NavID = "";
	public String OrgURL = "";
	public String webUrl;
	public String Refresh = "0";
	public Runnable loadContent;
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public Menu mMenu;
	public AlertDialog dialog;
	public int CurrentPage = 1;
	public boolean loading;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences prefs;
	public boolean NightMode;
	public ActionShareInfo contentshowInfo;
	public ActionItem actionItem;
	public Dialog progressDialog;

	public ContentShowView(Context context)
	{
		super(context);
	}

	/** Shows the page loaded for the action; the screen's menu, hooks and slide menu entry are this page's. */
	public void init(BaseActivity activity, ActionItem item, ActionShareInfo info)
	{
		this.context = activity;
		this.actionItem = item;
		this.contentshowInfo = info;
		this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		this.NightMode = this.prefs.getBoolean("NightMode", false);
		this.screenwidth = activity.screenWidth;
		this.screenHeight = getResources().getDisplayMetrics().heightPixels;
		LayoutInflater.from(activity).inflate(R.layout.content_show, this);
		this.webView = (WebView) findViewById(R.id.content_webview);
		this.toolbar = findViewById(R.id.content_toolbar);
		this.forward = (ImageView) findViewById(R.id.content_forward);
		this.menu = findViewById(R.id.content_menu);
		this.goback = findViewById(R.id.content_goback);
		this.webView.setDownloadListener(new ContentDownloadListener(this));
		this.webView.setOnTouchListener(new ContentTouchListener(this, item));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		this.forward.setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.content_share).setOnClickListener(new ShareItemClickListener(this, item, info));
		this.goback.setOnTouchListener(new ToolbarTouchListener(this));
		this.menu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				onMenuClick();
			}
		});
		this.progressDialog = loadingDialog(activity);
		this.loadContent = new ContentPageLoader(this);
		activity.slidingMenu.setMenuCallback(this);
		activity.menuHandler = new ContentShowMenuHandler(this);
		activity.dataReadyCallback = new ContentActionCallback(this);
		activity.loadMoreCallback = new ContentReloadCallback(this);
		this.historyback.push(new HistoryEntry("", true, false));
		new ContentLoadSuccessRunnable((ContentPageLoader) this.loadContent).run();
	}

	/** The loading dialog of a page view; shown and dismissed from any thread, in turn. */
	static ProgressDialog loadingDialog(Context context)
	{
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setCancelable(false);
		return dialog;
	}

	/** The slide menu's entry: this page's menu. */
	public void onMenuClick()
	{
		this.context.openOptionsMenu();
	}

	/** The menu's entries; the reader's settings only for the server's own pages. */
	public void reloadMenu(boolean orgUrl)
	{
		this.mMenu.clear();
		if (!orgUrl)
		{
			this.mMenu.add(0, 1, 1, R.string.TextSizeSetting).setOnMenuItemClickListener(new TextSizeMenuListener(this));
			this.mMenu.add(0, 2, 2, this.NightMode ? R.string.OffNightMode : R.string.OnNightMode)
					.setOnMenuItemClickListener(new NightModeMenuListener(this));
			this.mMenu.add(0, 3, 3, this.prefs.getInt("NoOptimize", 0) == 0 ? R.string.HideNoTitle : R.string.ShowNoTitle)
					.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
			this.mMenu.add(0, 4, 4, this.prefs.getInt("ShowImg", 1) == 0 ? R.string.NoShowImg : R.string.ShowImg)
					.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		}
		this.mMenu.add(0, 5, 5, R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserItemListener(this));
		this.mMenu.add(0, 6, 6, R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** A failed load (on the loading thread): the server's message, its actions and Retry. */
	public void showActionDialog(Context context, LoadResult result)
	{
		CharSequence[] items = new CharSequence[result.actions.size() + (result.retryDisabled ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
		{
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled)
		{
			items[items.length - 1] = context.getString(R.string.retry);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(result.message).setItems(items, new ContentActionDialogListener(this, result, context));
		this.mHandler.post(new DialogShowTask(this, builder));
	}

	/** The page's HTML in the reader's text size, day or night colours, with or without images. */
	public String getHtml()
	{
		int size = this.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		String fontSize = size == android.R.style.TextAppearance_Small ? "14px"
				: size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:" + fontSize
				+ (this.NightMode ? ";background:#000;color:#bbb}" : ";background:#fff;color:#222}")
				+ (this.prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>"
				+ this.webcontent + "</body></html>";
	}

	/** The step before in the history; the current one can be gone forward to again. */
	public void back()
	{
		this.historyforward.push(this.historyback.pop());
		show(this.historyback.peek());
	}

	public void forward()
	{
		if (!this.historyforward.isEmpty())
		{
			HistoryEntry entry = this.historyforward.pop();
			this.historyback.push(entry);
			show(entry);
		}
	}

	/** The current page again, fresh from the server (a web page from its site). */
	public void refresh()
	{
		if (this.historyback.peek().orgUrl)
		{
			this.webView.reload();
		} else
		{
			this.Refresh = "1";
			this.CurrentPage = 1;
			this.progressDialog.show();
			new Thread(this.loadContent).start();
		}
	}

	private void show(HistoryEntry entry)
	{
		if (entry.orgUrl)
		{
			this.IsOrgURL = false;
			this.webView.loadUrl(entry.url);
		} else
		{
			this.url = entry.url;
			this.NavID = entry.navId;
			this.CurrentPage = 1;
			this.progressDialog.show();
			new Thread(this.loadContent).start();
		}
	}
}
