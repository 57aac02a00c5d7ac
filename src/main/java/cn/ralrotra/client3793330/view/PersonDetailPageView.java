/*
 * Shows a person's detail as HTML in a WebView and grows it one page at a time. init copies the
 * incoming item into a private request, inflates the layout, and wires the More button and the
 * activity's load-more callback to one shared load-more object. It then shows the first page.
 * loadMore writes the next page number into the request's param and runs the loader on a new
 * thread. The loader gets this view, and the static accessors expose the request, dialog, handler
 * and loading flag. showContent posts its work to the main thread, so a background thread may call
 * it.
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
import unnamed.LoadResult;
import unnamed.ActionLauncher;
import unnamed.PersonDetailHtmlLoader;
import unnamed.PersonDetailLoadMoreCallback;
import unnamed.PersonDetailReadyCallback;

/**
 * A person's page as the server renders it; More adds the next page of it (the page goes with the
 * request's param), loaded by PersonDetailHtmlLoader.
 */
public class PersonDetailPageView extends RelativeLayout
{
	private BaseActivity activity;
	/**
	 * A separate object from the item passed to init, so rewriting its param for later pages
	 * leaves the caller's item as it was.
	 */
	private ActionItem request = new ActionItem();
	/**
	 * The item's param as given; each page's param is built from this value, not from the
	 * request's current param, so the page suffixes never pile up.
	 */
	private String param;
	/**
	 * Page 1 is the content init receives; loadMore raises the number before each request.
	 */
	private int page = 1;
	private ActionShareInfo detail;
	private Runnable loadRunnable = new PersonDetailHtmlLoader(this);
	private ProgressDialog progressDialog;
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean loading;
	private WebView webView;
	/**
	 * Every page's HTML joined in order; the WebView is reloaded with all of it each time, not
	 * only the newest page.
	 */
	private StringBuilder html = new StringBuilder();

	public PersonDetailPageView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ActionShareInfo info)
	{
		this.activity = activity;
		this.request.zid = item.zid;
		this.request.actionId = item.actionId;
		this.request.actionParam = this.param = item.actionParam;
		this.request.cacheTime = item.cacheTime;
		this.detail = info;
		this.progressDialog = ContentShowView.loadingDialog(activity);
		LayoutInflater.from(activity).inflate(R.layout.detail_page, this);
		this.webView = (WebView) findViewById(R.id.detail_webview);
		// One load-more object serves both the button and the activity's loadMoreCallback.
		final PersonDetailLoadMoreCallback more = new PersonDetailLoadMoreCallback(this);
		Button button = (Button) findViewById(R.id.detail_more);
		button.setText(R.string.menu_label_more);
		button.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				more.onLoadMore();
			}
		});
		activity.dataReadyCallback = new PersonDetailReadyCallback(this);
		activity.loadMoreCallback = more;
		// Runs after the WebView is found, since the posted task writes to it.
		showContent(this, activity, info.page.content);
	}

	/** A failed load: the server's message and its actions. */
	public void showResultMessage(Activity activity, LoadResult result)
	{
		ActionLauncher.showError(activity, result.message, result);
	}

	/** Adds a page's HTML to what the view shows, on the UI thread; the screen takes its title. */
	public static void showContent(final PersonDetailPageView v, Activity activity, final String content)
	{
		v.handler.post(new Runnable()
		{
			public void run()
			{
				// Appending before reloading keeps earlier pages on screen; the WebView is rebuilt
				// from the start on every page.
				v.html.append(content);
				v.webView.loadDataWithBaseURL("", v.html.toString(), "text/html", "utf-8", "");
				// Runs the same ready step that init installs on the activity, once per shown
				// page.
				new PersonDetailReadyCallback(v).onDataReady();
			}
		});
	}

	/** The next page of the person. */
	public static void loadMore(PersonDetailPageView v, Activity activity)
	{
		// With param "id=7", the first More makes page 2 and the param "id=7&Page=2"; the next
		// makes "id=7&Page=3".
		v.page++;
		v.request.actionParam = v.param + "&Page=" + v.page;
		v.progressDialog.show();
		// The HTML loader runs off the UI thread; it gets this view and can reach its request,
		// dialog, handler and flag through the static accessors below.
		new Thread(v.loadRunnable).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView v)
	{
		return v.activity;
	}

	public static ActionItem getRequest(PersonDetailPageView v)
	{
		return v.request;
	}

	public static ActionShareInfo getDetail(PersonDetailPageView v)
	{
		return v.detail;
	}

	public static void setDetail(PersonDetailPageView v, ActionShareInfo detail)
	{
		v.detail = detail;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView v)
	{
		return v.loadRunnable;
	}

	public static boolean isLoading(PersonDetailPageView v)
	{
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean loading)
	{
		v.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView v)
	{
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView v)
	{
		return v.progressDialog;
	}
}
