package cn.ralrotra.client3793330;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web chrome: a page's file chooser (onShowFileChooser) reaches the openFileChooser
 * forms that the app's clients answer, with one picked file; progress goes on to the client given.
 */
public class MyWebChromeClient extends WebChromeClient
{
	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client)
	{
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg)
	{
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
		openFileChooser(uploadMsg);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		openFileChooser(uploadMsg, acceptType);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams)
	{
		String[] types = fileChooserParams.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>()
		{
			public void onReceiveValue(Uri uri)
			{
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types != null && types.length > 0 ? types[0] : "", "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		if (this.client != null)
		{
			this.client.onProgressChanged(view, newProgress);
		}
	}
}
