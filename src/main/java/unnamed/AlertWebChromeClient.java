/*
 * Replaces a web page's JavaScript alerts with a native dialog on the current activity, titled
 * with a fixed alert string and closed by an OK button; other callbacks go to the parent, built
 * around the given client.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.MyWebChromeClient;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {
	public AlertWebChromeClient(WeShopAroundDetailView view,
			WebChromeClient client) {
		super(client);
	}

	public final boolean onJsAlert(WebView webView, String url,
			String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyApplication.currentActivity)
				.setTitle(R.string.alert)
				.setMessage(message)
				.setNegativeButton(R.string.ok, new AlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JS result is cancelled at once, so the script resumes without waiting for the
		// dialog; returning true stops the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
