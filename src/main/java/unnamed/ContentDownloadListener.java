/*
 * Intercepts downloads started from the content web view and asks the user to confirm them in an
 * alert dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener{
	    private ContentShowView contentView;
		public ContentDownloadListener(ContentShowView contentView) {
			super();
			this.contentView = contentView;
		}
		@Override
		public final void onDownloadStart(String url, String userAgent, 
				String contentDisposition, String mimetype,
				long contentLength) {
 			// The dialog is built on MyApplication.currentActivity, but its message comes from the
 			// content view's context. The confirm listener keeps the URL, and the cancel listener
 			// keeps only this object.
 			new AlertDialog.Builder(MyApplication.currentActivity)
 				.setIcon(R.drawable.alert_dialog_icon)
 				.setTitle(R.string.alert)
 				.setMessage(contentView.context.getString(R.string.download_tip))
 				.setPositiveButton(R.string.download_confirm, new DownloadConfirmListener(this,url))
 				.setNegativeButton(R.string.download_abort, new DownloadCancelListener(this))
 				.show();
		}
}
