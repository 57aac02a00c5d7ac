/*
 * Chrome client for the inner web view that answers page file inputs with a system content
 * chooser, and shows JavaScript alerts and geolocation prompts as native dialogs on the current
 * activity. Each chooser keeps the page's upload callback in the view's mUploadMessage and is
 * started from the view's context with request code 1, which is where the picked file's result
 * arrives.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.MyWebChromeClient;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient
{
	private InnerWebView view;

	public InnerChromeClient(InnerWebView view, WebChromeClient client) {
		super(client);
		this.view = view;
	}

	/**
	 * Accept type and capture hints are ignored; the chooser is limited to images and overwrites
	 * any pending callback.
	 */
	@TargetApi(7)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		view.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString(R.string.FileChooser)), 1);
	}


	/**
	 * Same as the three-argument form: images only, with the accept type ignored.
	 */
	@TargetApi(7)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
		view.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString(R.string.FileChooser)), 1);
	}

	/**
	 * Unlike the other forms, this one allows any file type and opens only when no callback is
	 * pending, so a request made while another is open is ignored.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		if (view.mUploadMessage == null)
		{
			view.mUploadMessage = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString(R.string.FileChooser_normal)), 1);
		}
	}

	// 处理javascript中的alert
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		// The result is cancelled at once, so page script continues without waiting for the user
		// to dismiss the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.app_name)
				.setMessage(message)
				.setNegativeButton(R.string.ok, new AlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
	{
		// The dialog cannot be cancelled, so one button must be pressed: OK allows the origin and
		// Cancel denies it, and the false third argument means neither answer is retained.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.app_name)
				.setMessage(origin)
				.setCancelable(false)
				.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

}
