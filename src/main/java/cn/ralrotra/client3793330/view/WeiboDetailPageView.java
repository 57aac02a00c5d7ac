/*
 * Shows a server-rendered page in a WebView and reloads it on demand. init must run first: it
 * inflates the layout, finds the WebView, turns the layout's more button into a refresh, registers
 * this view's data-ready and load-more callbacks on the host activity, and renders the initial
 * HTML. A reload shows the progress dialog and runs the shared load runnable on a new thread.
 * Results return to the UI through the main-looper handler, while helper classes read and write
 * the loading flag, loaded page and dialog through the static accessors.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ActionShareInfo;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadResult;
import unnamed.ActionLauncher;
import unnamed.WeiboDetailCallback;
import unnamed.WeiboDetailReloadCallback;

/** A weibo page (a feed of posts) as the server renders it; Refresh loads it again (HtmlLoadRunnable). */
public class WeiboDetailPageView extends RelativeLayout
{
	private BaseActivity hostActivity;
	private ActionItem detailItem;
	private ActionShareInfo loadedPage;
	private Runnable loadRunnable = new HtmlLoadRunnable(this);
	private ProgressDialog progressDialog;
	/**
	 * Bound to the main looper when the view is built, so runnables posted from the load thread
	 * run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean loading;
	private WebView webView;

	public WeiboDetailPageView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ActionShareInfo info)
	{
		this.hostActivity = activity;
		this.detailItem = item;
		this.loadedPage = info;
		this.progressDialog = ContentShowView.loadingDialog(activity);
		LayoutInflater.from(activity).inflate(R.layout.detail_page, this);
		this.webView = (WebView) findViewById(R.id.detail_webview);
		final WeiboDetailReloadCallback reload = new WeiboDetailReloadCallback(this);
		Button more = (Button) findViewById(R.id.detail_more);
		more.setText(R.string.refresh);
		more.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				reload.onLoadMore();
			}
		});
		activity.dataReadyCallback = new WeiboDetailCallback(this);
		activity.loadMoreCallback = reload;
		renderHtml(this, activity, info.page.content);
	}

	/** A failed load: the server's message and its actions. */
	public void showLoadResult(Activity activity, LoadResult result)
	{
		ActionLauncher.showError(activity, result.message, result);
	}

	/** Shows the page's HTML on the UI thread; the screen takes its title. */
	public static void renderHtml(final WeiboDetailPageView v, Activity activity, final String html)
	{
		v.handler.post(new Runnable()
		{
			public void run()
			{
				// Runs on the UI thread, since a WebView may only be used there. The data-ready
				// callback follows only after the HTML has been handed to the WebView.
				v.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
				new WeiboDetailCallback(v).onDataReady();
			}
		});
	}

	public static void reload(WeiboDetailPageView v, Activity activity)
	{
		v.progressDialog.show();
		// Each call shows the progress dialog on the caller's thread, then starts a new thread
		// running the same runnable instance.
		new Thread(v.loadRunnable).start();
	}

	public static BaseActivity getHostActivity(WeiboDetailPageView v)
	{
		return v.hostActivity;
	}

	public static ActionItem getDetailItem(WeiboDetailPageView v)
	{
		return v.detailItem;
	}

	public static ActionShareInfo getLoadedPage(WeiboDetailPageView v)
	{
		return v.loadedPage;
	}

	public static void setLoadedPage(WeiboDetailPageView v, ActionShareInfo page)
	{
		v.loadedPage = page;
	}

	public static boolean isLoading(WeiboDetailPageView v)
	{
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading)
	{
		v.loading = loading;
	}

	public static Handler getHandler(WeiboDetailPageView v)
	{
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView v)
	{
		return v.progressDialog;
	}
}
