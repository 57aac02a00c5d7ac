/*
 * Forwards the web view's load progress to the image viewer window; 0..100 is multiplied by 100 to
 * fit the 0..10000 window range, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3793330.ImageViewerActivity;

public final class ImageChromeClient extends WebChromeClient {

	private ImageViewerActivity activity;

	public ImageChromeClient(ImageViewerActivity imageViewerActivity) {
		activity = imageViewerActivity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}
