/*
 * Chrome client for the HTML mode web view that answers a page's file inputs and JavaScript alerts
 * with native UI. Each openFileChooser form stores the web view's callback on the activity and
 * then opens a system chooser with request code 1. The two- and three-argument forms offer only
 * images; the one-argument form offers any type. Alerts become a dialog the user cannot cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.MyWebChromeClient;
import cn.ralrotra.client3793330.R;

final class HtmlChromeClient extends MyWebChromeClient {
	private HtmlModeSetup owner;

	HtmlChromeClient(HtmlModeSetup setup, WebChromeClient client) {
		super(client);
		this.owner = setup;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage, String acceptType,
			String capture) {
		HtmlModeActivity.setUploadMessage(this.owner.owner.activity, uploadMessage);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.owner.owner.activity.startActivityForResult(Intent
				.createChooser(intent, this.owner.owner.activity
						.getString(R.string.app_file_chooser)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage, String acceptType) {
		HtmlModeActivity.setUploadMessage(this.owner.owner.activity, uploadMessage);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.owner.owner.activity.startActivityForResult(Intent
				.createChooser(intent, this.owner.owner.activity
						.getString(R.string.app_file_chooser)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage) {
		// Only this form checks for a stored callback; while one is present, a new request is
		// neither stored nor shown.
		if (HtmlModeActivity.getUploadMessage(this.owner.owner.activity) == null) {
			HtmlModeActivity.setUploadMessage(this.owner.owner.activity, uploadMessage);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			this.owner.owner.activity
					.startActivityForResult(Intent.createChooser(intent,
							this.owner.owner.activity
									.getString(R.string.app_select_file)), 1);
		}

	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.owner.owner.activity).setTitle(R.string.app_tips)
				.setMessage(message)
				.setNegativeButton(R.string.app_return, new AlertDismissListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once, before the user closes the dialog, so the page's
		// alert call returns without waiting; returning true keeps the web view from showing its
		// own dialog.
		result.cancel();
		return true;
	}
}
