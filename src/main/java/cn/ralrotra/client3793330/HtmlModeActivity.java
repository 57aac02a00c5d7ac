package cn.ralrotra.client3793330;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdFadeOutTask;
import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.HtmlModeTask;
import unnamed.PrefsStore;
import unnamed.WebModeInfo;

/**
 * Web-content screen configured by the WebModeInfo extra. onCreate sets the full-screen or titled
 * window and the orientation, loads the custommode layout, and hands the rest of set-up to
 * HtmlModeTask on a background thread. Helper classes reach the private state through static
 * get/set pairs, and use webView, history, handler and modeInfo directly. The back key walks the
 * WebView history before deferring to the application. onActivityResult returns file-chooser picks
 * to a pending callback and acts on result codes returned for request 60234.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Static, and replaced by a fresh one-count latch in every onCreate, so getLatch returns the
	 * latch of the newest instance. Nothing in this class counts it down.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);
	/**
	 * Shown after the app name in the parent's title on resume when not full-screen.
	 */
	public String currentUrl = "";
	private boolean dragging = false;
	private boolean moved = false;
	private boolean adLoaded = false;
	private int lastTouchY;
	
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView menuButton;
	private ImageView shareButton;
	
	private LinearLayout container;
	private View adView;
	private LinearLayout toolbar;
	public WebView webView;
	/**
	 * Screen height in pixels minus 70, set in onCreate: a 1920-pixel-high display gives 1850.
	 */
	private int maxBottom;
	
	public String pageUrl;
	public String pageTitle;
	
	private PrefsStore prefs;
	/**
	 * Held until request 1 returns; see onActivityResult.
	 */
	private ValueCallback filePathCallback;
	
	public WebModeInfo modeInfo;
	public AdvInfo advInfo;

	/**
	 * Raw Stack, so entries are untyped Objects.
	 */
	public Stack history = new Stack();

	/**
	 * Created with the activity on the main thread, so its posted Runnables run on the UI thread.
	 */
	public Handler handler = new Handler();
	/**
	 * One AdFadeOutTask per instance, exposed through getAdFadeTask.
	 */
	private Runnable adFadeTask = new AdFadeOutTask(this);
	
	public static CountDownLatch getLatch() {
		return latch;
	}

	public static PrefsStore getPrefs(HtmlModeActivity activity) {
		return activity.prefs;
	}

	public static PrefsStore setPrefs(HtmlModeActivity activity, PrefsStore prefsStore) {
		activity.prefs = prefsStore;
		return prefsStore;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity activity) {
		return activity.filePathCallback;
	}

	public static ValueCallback setUploadMessage(HtmlModeActivity activity, ValueCallback valueCallback) {
		activity.filePathCallback = valueCallback;
		return valueCallback;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout linearLayout) {
		activity.toolbar = linearLayout;
		return linearLayout;
	}

	public static ImageView getShareButton(HtmlModeActivity activity) {
		return activity.shareButton;
	}

	public static ImageView setShareButton(HtmlModeActivity activity, ImageView imageView) {
		activity.shareButton = imageView;
		return imageView;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView imageView) {
		activity.menuButton = imageView;
		return imageView;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView imageView) {
		activity.closeButton = imageView;
		return imageView;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView imageView) {
		activity.refreshButton = imageView;
		return imageView;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView imageView) {
		activity.forwardButton = imageView;
		return imageView;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView imageView) {
		activity.backButton = imageView;
		return imageView;
	}

	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.maxBottom;
	}

	public static LinearLayout getContainer(HtmlModeActivity activity) {
		return activity.container;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static int setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
		return y;
	}

	public static boolean hasMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static boolean setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
		return moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static boolean setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
		return dragging;
	}

	public static boolean isAdLoaded(HtmlModeActivity activity) {
		return activity.adLoaded;
	}

	public static boolean setAdLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.adLoaded = true;
		return true;
	}

	public static View getAdView(HtmlModeActivity activity) {
		return activity.adView;
	}

	public static void setAdView(HtmlModeActivity activity, View view) {
		activity.adView = view;
	}

	public static Runnable getAdFadeTask(HtmlModeActivity activity) {
		return activity.adFadeTask;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		// A new latch for each creation; a caller holding the old one is not moved to this one.
		latch = new CountDownLatch(1);

		if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.initAnalytics(this);
		}

		Intent intent = this.getIntent();
        // modeInfo is read below without a null check, so the WebModeInfo extra must be present.
        this.modeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
        advInfo = (AdvInfo)intent.getSerializableExtra("advInfo");
        this.maxBottom = this.getResources().getDisplayMetrics().heightPixels - 70;
		
		//全屏设置
		if (this.modeInfo.fullScreen) {
	        // Window features must be requested before setContentView, which is why this block
	        // comes before the layout is set.
	        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 
	                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);		
		} else {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.sw_no_net);
		}
        
		//页面切换
		if (this.modeInfo.landscape) {
			// Landscape takes priority when both flags are set; with neither set, orientation is
			// left as it is.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (this.modeInfo.portrait) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		this.setContentView(R.layout.custommode);
		this.container = (LinearLayout)this.findViewById(R.id.container);

		// Started only after container is found, so the task can use it.
		Thread thread = new Thread(new HtmlModeTask(this));
		thread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.sdk_analytics).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.stopSession(this);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = this.getResources().getConfiguration().orientation;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.sdk_analytics).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (getString(R.string.sdk_analytics).equals("2")) {
				ApiClient.startSession(this);
			}
			// Any exception in this block is ignored, including the one thrown when getParent
			// returns null because there is no parent activity.
			if (!this.modeInfo.fullScreen) {
				// Title is app name, a hyphen, then currentUrl, passed through Html.fromHtml so
				// any markup in it is rendered.
				this.getParent().setTitle(Html.fromHtml(""+getString(R.string.app_name)+"-"+this.currentUrl));
			} else {
	            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		
		// Back navigates WebView history first. Only with no history left does it call
		// backPressed, and then the method returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
				returnValue = true;
			} else {
				MyApplication.instance.backPressed();
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		
		return returnValue;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 1:
			if (this.filePathCallback != null) {
				Uri uri = null;
				// A cancelled chooser or a missing intent passes null to the callback.
				if (intent != null && resultCode == RESULT_OK)
					uri = intent.getData();
				this.filePathCallback.onReceiveValue(uri);
				// Cleared so each callback gets exactly one value and a later chooser must set a
				// new one.
				this.filePathCallback = null;
			}
			break;
		case 60234:
			// Result 1 closes this screen, 2 reloads the page, and 6 passes result 2 up before
			// closing. 7 brings main to the front, clearing activities above it and reusing its
			// instance. 8 clears to main with RELOAD true and without SINGLE_TOP, so main is
			// normally recreated.
			switch (resultCode) {
			case 1:
				this.finish();
				break;
			case 2:
				this.webView.reload();
				break;
			case 6:
				this.setResult(2);
				this.finish();
				break;
			case 7:
				{
					Intent home = new Intent(this, main.class);
					home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(home);
				}
				break;
			case 8:
				{
					Intent home = new Intent(this, main.class);
					home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					home.putExtra("RELOAD", true);
					startActivity(home);
				}
				break;
			default:
				break;
			}
		default:
			break;
		}
	}
}
