/*
 * Web view client for the image viewer that reports a load error with a long toast: the localized
 * download-error text, a colon, then the error description. A page finishing only runs the default
 * behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3793330.ImageViewerActivity;
import cn.ralrotra.client3793330.R;

public final class ImageWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageWebViewClient(ImageViewerActivity imageViewerActivity) {
		this.activity = imageViewerActivity;
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode,
			String errorText, String failingUrl) {
		Toast.makeText(
				this.activity,
				this.activity.getString(R.string.viewer_download_error) + ": "
						+ errorText, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
	}
}
