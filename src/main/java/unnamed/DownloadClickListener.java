/*
 * Handles a dialog button. It stores a new horizontal ProgressDialog on the activity, makes it
 * non-cancelable, starts ApkDownloadThread to fetch the plugin, then dismisses the dialog that was
 * clicked.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public DownloadClickListener(WeShopPayActivity payActivity) {
		this.activity = payActivity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		// The progress dialog must be stored before the thread starts, because PayHandler reaches
		// it through getDownloadDialog for every download message.
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(this.activity));
		// 构建一个下载进度条
		WeShopPayActivity.getDownloadDialog(this.activity).setProgressStyle(
				ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(this.activity).setTitle(activity.getResources().getString(R.string.app_name));
		WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.downloadfile));
		WeShopPayActivity.getDownloadDialog(this.activity).setIndeterminate(false);
		// It can't be dismissed during the download; PayHandler makes it cancelable again on
		// failure or completion.
		WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(this.activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(this.activity).setProgress(0);
		// The bar shows 1 until message 0 sets the max to 100 and message 1 replaces it with the
		// real percentage.
		WeShopPayActivity.getDownloadDialog(this.activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(this.activity).show();
		// 调用ApkDownloadThread进行apk文件下载。
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
