/*
 * Shows one source's image in a web view under an overlay of controls built in code. onCreate
 * reads the source, builds both layers and ends with the first load through Controls.handleClick,
 * which hands the source to ViewerLoadTask. Controls is itself the Runnable that its main-thread
 * handler posts, so showing the overlay also restarts a five-second timer that hides it again.
 */
package cn.ralrotra.client3793330;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.webkit.WebView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.EntryAdapter;
import unnamed.FinishClickListener;
import unnamed.ImageChromeClient;
import unnamed.ImageFocusTouchListener;
import unnamed.ImageTouchListener;
import unnamed.ImageWebViewClient;
import unnamed.RetryClickListener;
import unnamed.ViewerLoadTask;

/**
 * The full viewer of a source's image (extra "SourceID"): the image in a web view under its
 * controls (close, retry and the entries: back to main, reload the image); after a touch they
 * hide again a while later.
 */
public class ImageViewerActivity extends Activity
{
	/** The viewer's controls: shown on a touch and hidden again a few seconds after. */
	public final class Controls implements Runnable
	{
		/**
		 * Bound to the main looper, so the hide runs on the UI thread whichever thread posts it.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());

		public void handleTouch()
		{
			ImageViewerActivity.this.controlsView.setVisibility(View.VISIBLE);
			// Removing the pending hide first makes each touch restart the 5000 ms count instead
			// of stacking hides: touches at 0 s and 3 s hide the overlay at 8 s.
			this.handler.removeCallbacks(this);
			this.handler.postDelayed(this, 5000);
		}

		/** Retry: loads the image again. */
		public void handleClick()
		{
			new ViewerLoadTask(ImageViewerActivity.this, ImageViewerActivity.this.source).execute();
		}

		public void run()
		{
			// GONE also gives the overlay's space back to the layout.
			ImageViewerActivity.this.controlsView.setVisibility(View.GONE);
		}
	}

	public Controls controls = new Controls();
	public WebView webView;
	private View controlsView;
	/**
	 * The "SourceID" extra as read in onCreate; it is null when the extra is missing and is passed
	 * to ViewerLoadTask as it is.
	 */
	private String source;

	public static String getSource(ImageViewerActivity activity)
	{
		return activity.source;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		this.source = getIntent().getStringExtra("SourceID");
		FrameLayout root = new FrameLayout(this);
		this.webView = new WebView(this);
		this.webView.setWebViewClient(new ImageWebViewClient(this));
		this.webView.setWebChromeClient(new ImageChromeClient(this));
		this.webView.setOnTouchListener(new ImageFocusTouchListener(this));
		// The web view is added first, so the controls added after it are drawn on top.
		root.addView(this.webView);

		LinearLayout controlsView = new LinearLayout(this);
		controlsView.setOrientation(LinearLayout.VERTICAL);
		// White with 0xCC alpha, so the image shows faintly through the controls.
		controlsView.setBackgroundColor(0xCCFFFFFF);
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(button(R.string.close, new FinishClickListener(this)));
		buttons.addView(button(R.string.retry, new RetryClickListener(this)));
		controlsView.addView(buttons);
		ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
		// One entry per menuType, otherwise blank ActionItems, for EntryAdapter to render.
		for (int menuType : new int[] { 100, 105 })
		{
			ActionItem entry = new ActionItem();
			entry.menuType = menuType;
			entries.add(entry);
		}
		ListView list = new ListView(this);
		list.setAdapter(new EntryAdapter(this, this, entries));
		list.setOnTouchListener(new ImageTouchListener(this));
		controlsView.addView(list);
		this.controlsView = controlsView;
		root.addView(controlsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		// The first load; the overlay is visible from the start and hides only after handleTouch
		// schedules it.
		this.controls.handleClick();
	}

	private Button button(int text, View.OnClickListener listener)
	{
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}
}
