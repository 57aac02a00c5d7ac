package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayHandler extends Handler {
	private WeShopPayActivity activity;
	
	public PayHandler(WeShopPayActivity act, Looper looper) {
		super(looper);
		this.activity = act;
	}

	public final void handleMessage(Message paramMessage) {
		if (!Thread.currentThread().isInterrupted()) {
		  int tmp = paramMessage.what;
          Log.i("msg what",String.valueOf(tmp));
		  switch (paramMessage.what) {
		  case -1:
			  String s = paramMessage.getData().getString("error");
			  WeShopPayActivity.getDownloadDialog(this.activity).setMessage(s);
			  // Failed: the dialog may now be closed.
			  WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
			  break;
		  case 0:
			  WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
			  break;
		  case 1:
			  long x = activity.downloadedSize * 100L;
			  int progress = (int) (x / activity.fileSize);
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
		super.handleMessage(paramMessage);
	}
}
