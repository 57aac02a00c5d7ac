/*
 * Shows an optional start-up ad over a full-screen web view, then the web app's page. onCreate
 * builds the layout, resets the two shared latches and starts AdvPopupTask on its own thread. That
 * task and the ad runnables reach the views, preferences and shown flag through the static
 * accessors. initContent sets the web view's options, so it runs before loadUrl for the page to
 * load with them.
 */
package cn.ralrotra.client3793330;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvFadeOutRunnable;
import unnamed.AdvInfo;
import unnamed.AdvPopupTask;
import unnamed.PrefsStore;

/**
 * The web app: its start-up ad first (AdvPopupTask; the extra "advInfo", shown at most once an
 * interval, closed after its duration or at a touch), then its start page (the extra "url") in a
 * full-screen web view.
 */
public class PhoneGap extends Activity
{
	/**
	 * Static, so every instance shares them. onCreate replaces both with fresh one-count latches
	 * on each launch, so counts from an earlier launch do not carry over.
	 */
	private static CountDownLatch advLoadedLatch = new CountDownLatch(1);
	private static CountDownLatch advClosedLatch = new CountDownLatch(1);
	public Handler handler = new Handler(Looper.getMainLooper());
	public AdvInfo advConfig;
	public LinearLayout advLayout;
	public ImageView advImage;
	private FrameLayout rootLayout;
	private WebView webView;
	private PrefsStore prefs;
	private boolean advShown;
	/**
	 * Built once per activity and handed out by getAdvCloseRunnable.
	 */
	private Runnable advCloseRunnable = new AdvFadeOutRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		advLoadedLatch = new CountDownLatch(1);
		advClosedLatch = new CountDownLatch(1);
		this.advConfig = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		this.rootLayout = new FrameLayout(this);
		this.webView = new WebView(this);
		this.rootLayout.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(this.rootLayout);
		new Thread(new AdvPopupTask(this)).start();
	}

	/** Readies the web view for the app's pages: scripts and storage on, links stay in the app. */
	public static void initContent(PhoneGap gap)
	{
		gap.webView.getSettings().setJavaScriptEnabled(true);
		gap.webView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient keeps followed links inside this web view instead of handing them
		// to a browser.
		gap.webView.setWebViewClient(new WebViewClient());
	}

	public static void loadUrl(PhoneGap gap, String url)
	{
		gap.webView.loadUrl(url);
	}

	/**
	 * Both accessors return the same FrameLayout, once typed as a View and once as a ViewGroup
	 * that views can be added to.
	 */
	public static View getRootView(PhoneGap gap)
	{
		return gap.rootLayout;
	}

	public static ViewGroup getRootLayout(PhoneGap gap)
	{
		return gap.rootLayout;
	}

	public static CountDownLatch getAdvLoadedLatch()
	{
		return advLoadedLatch;
	}

	public static CountDownLatch getAdvClosedLatch()
	{
		return advClosedLatch;
	}

	public static PrefsStore getPrefs(PhoneGap gap)
	{
		// Null until setPrefs is called.
		return gap.prefs;
	}

	public static void setPrefs(PhoneGap gap, PrefsStore prefs)
	{
		gap.prefs = prefs;
	}

	public static boolean isAdvShown(PhoneGap gap)
	{
		return gap.advShown;
	}

	public static void setAdvShown(PhoneGap gap, boolean shown)
	{
		gap.advShown = shown;
	}

	public static Runnable getAdvCloseRunnable(PhoneGap gap)
	{
		return gap.advCloseRunnable;
	}
}
