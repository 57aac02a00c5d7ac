/*
 * Shows a module page in three stacked full-size layers: a background image, a scrolling
 * ModulePageLayout, and a WebView added last so that it is drawn on top. bind wires the loader,
 * the activity's hooks and a Refresh button in the header, then posts ModulePageLoader to draw the
 * given page. Refresh calls loadMore, which shows the loading dialog and runs
 * ModulePageAsyncLoader on a new thread. showResultMessage ends a failed load with a dialog of the
 * server's actions. Helper classes reach the fields through the static accessors. The result
 * handler and the error handler they return are the same main-looper Handler.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageAsyncLoader;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadMoreCallback;
import unnamed.ModulePageLoader;
import unnamed.ModulePageReadyCallback;
import unnamed.ModulePageWebViewClient;

/**
 * A module page in a screen: the server's HTML in a web view, or its native blocks
 * (ModulePageLayout) over its background. The header's Refresh button loads it again.
 */
public class ModulePageView extends RelativeLayout implements View.OnClickListener
{
	private BaseActivity activity;
	private ActionItem action;
	private ModulePage pageData;
	private boolean loading;
	/**
	 * A single main-looper handler serves both getResultHandler and getErrorHandler, so results
	 * and errors are handled in posting order on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private ModulePageAsyncLoader loadRunnable;
	private ImageView backgroundView;
	private WebView webView;
	private ModulePageLayout renderer;

	public ModulePageView(Context context)
	{
		super(context);
	}

	/** Shows the page that the action loaded. */
	public void bind(BaseActivity activity, ActionItem action, ModulePage page)
	{
		this.activity = activity;
		this.action = action;
		this.pageData = page;
		// Created in bind, so show and dismiss must not run before bind.
		this.progressDialog = LoadingDialog.create(activity);
		this.loadRunnable = new ModulePageAsyncLoader(this);
		// These replace the activity's previous hooks, so the activity's callbacks now reach this
		// page.
		activity.dataReadyCallback = new ModulePageReadyCallback(this);
		activity.loadMoreCallback = new ModulePageLoadMoreCallback(this);

		this.backgroundView = new ImageView(activity);
		this.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		// In a RelativeLayout, children added later are drawn above earlier ones, so the
		// background goes first and sits beneath everything.
		addView(this.backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ScrollView scroll = new ScrollView(activity);
		this.renderer = new ModulePageLayout(activity);
		scroll.addView(this.renderer);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.webView = new WebView(activity);
		// JavaScript is on for the server's HTML. Link handling and downloads go through the
		// page's own client and listener.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new ModulePageWebViewClient(this));
		this.webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Button refresh = new Button(activity);
		refresh.setText(R.string.refresh);
		refresh.setOnClickListener(this);
		// The header shows the action's title next to the Refresh button, whose click lands in
		// onClick.
		activity.setHeaderTitle(action.title, refresh);
		// Drawing is posted rather than done inline, so it happens on the UI thread after bind
		// returns.
		showPage(this);
	}

	/** The header's Refresh button. */
	public void onClick(View v)
	{
		loadMore(this);
	}

	/** A failed load: the server's message with its actions, and Retry unless the server forbids it. */
	public void showResultMessage(Activity activity, LoadResult result)
	{
		// The loading flag and the dialog are cleared before the message dialog appears, so a
		// Retry can start a new load.
		this.loading = false;
		this.progressDialog.dismiss();
		int count = result.actions.size();
		// Two actions with retry allowed give three labels, with Retry at index 2, which equals
		// count.
		CharSequence[] labels = new CharSequence[result.retryDisabled ? count : count + 1];
		for (int i = 0; i < count; i++)
		{
			labels[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled)
		{
			labels[count] = activity.getString(R.string.retry);
		}
		// The listener also receives labels, so it can match the tapped index against the same
		// array.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(result.message)
				.setItems(labels, new ModulePageItemClickListener(this, result, activity, labels)).show();
	}

	/** Draws the loaded page on the UI thread. */
	public static void showPage(ModulePageView view)
	{
		view.handler.post(new ModulePageLoader(view));
	}

	public static void finishLoading(ModulePageView view)
	{
		// This only dismisses the dialog; it leaves the loading flag unchanged.
		view.progressDialog.dismiss();
	}

	/** Loads the page again on its own thread. */
	public static void loadMore(ModulePageView view)
	{
		// Called on the UI thread from the header button; every call starts another thread running
		// the same loader.
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static BaseActivity getActivity(ModulePageView view)
	{
		return view.activity;
	}

	public static boolean isLoading(ModulePageView view)
	{
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading)
	{
		view.loading = loading;
	}

	public static ModulePage getPageData(ModulePageView view)
	{
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page)
	{
		view.pageData = page;
	}

	/**
	 * The module id is the action's actionId, and the page parameter is its actionParam.
	 */
	public static int getModuleId(ModulePageView view)
	{
		return view.action.actionId;
	}

	public static String getPageParam(ModulePageView view)
	{
		return view.action.actionParam;
	}

	public static Handler getResultHandler(ModulePageView view)
	{
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view)
	{
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view)
	{
		return view.loadRunnable;
	}

	public static ImageView getBackgroundView(ModulePageView view)
	{
		return view.backgroundView;
	}

	public static WebView getWebView(ModulePageView view)
	{
		return view.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView view)
	{
		return view.renderer;
	}
}
