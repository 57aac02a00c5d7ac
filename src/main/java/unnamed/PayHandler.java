/*
 * Receives ApkDownloadThread's messages on the given looper and updates the stored download
 * dialog. -1 shows the error text and makes the dialog cancelable, 0 sets a max of 100, and 1 sets
 * the percentage done. 2 shows the completed text, makes the dialog cancelable and installs
 * downloadDir/umspay.apk. Other codes are only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayHandler extends Handler {
	private WeShopPayActivity activity;
	
	public PayHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		// When the handling thread is interrupted, every message skips the dialog updates.
		if (!Thread.currentThread().isInterrupted()) {
          Log.i("msg what",String.valueOf(msg.what));
		  switch (msg.what) {
		  case -1:
			  String error = msg.getData().getString("error");
			  WeShopPayActivity.getDownloadDialog(this.activity).setMessage(error);
			  // Failed: the dialog may now be closed.
			  WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
			  break;
		  case 0:
			  WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
			  break;
		  case 1:
			  // Multiplies in long before dividing, so large sizes keep precision; 512,000 of
			  // 2,048,000 bytes gives 25.
			  int progress = (int) (activity.downloadedSize * 100L / activity.fileSize);
			  WeShopPayActivity.getDownloadDialog(this.activity).setProgress(progress);
			  break;
		  case 2:
			  WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.downloadcompleted));
			  // Done: the dialog (not cancelable while it downloads) may now be closed.
			  WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
			  // 安装文件
			  String filepath = activity.downloadDir + "/umspay.apk";
			  WeShopPayActivity.installApk(activity, filepath);
			  break;
		  }
			
		}
		super.handleMessage(msg);
	}
}
