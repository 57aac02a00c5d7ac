package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3793330.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.HistoryEntry;
import unnamed.InnerChromeClient;
import unnamed.InnerDownloadListener;
import unnamed.InnerWebViewClient;

/**
 * A web page inside the app: its links, history (the back key), file uploads (the chooser's result
 * comes back through the screen, request 1), JavaScript alerts, location prompts and downloads.
 */
public class InnerWebView extends WebView implements ActivityResultListener
{
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public BaseActivity context;
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;

	public InnerWebView(BaseActivity activity)
	{
		super(activity);
		this.context = activity;
		getSettings().setJavaScriptEnabled(true);
		getSettings().setGeolocationEnabled(true);
		setWebViewClient(new InnerWebViewClient(this));
		setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
		setDownloadListener(new InnerDownloadListener(this));
		activity.resultListener = this;
	}

	/** The page before this one in the history; false when there is none. */
	public boolean back()
	{
		if (this.historyback.size() < 2)
		{
			return false;
		}
		this.historyback.pop();
		loadUrl(this.historyback.pop().url);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return keyCode == KeyEvent.KEYCODE_BACK && back() || super.onKeyDown(keyCode, event);
	}

	/** The file picked for the page's upload (none when cancelled). */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1 && this.mUploadMessage != null)
		{
			this.mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			this.mUploadMessage = null;
		}
	}
}
