/*
 * Download listener that asks the user, in a dialog on the current activity, whether to download
 * the file. The URL goes to the confirm handler, and the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener
{
	public InnerDownloadListener(InnerWebView view){}
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
		.setIcon(R.drawable.ic_dialog_alert)
		.setTitle(R.string.app_name)
		.setMessage(R.string.IsDownloadFile)
		.setPositiveButton(R.string.OK, new DownloadConfirmListener(this, url))
		.setNegativeButton(R.string.Cancel, new DownloadCancelListener(this))
		.show();
	}
}
