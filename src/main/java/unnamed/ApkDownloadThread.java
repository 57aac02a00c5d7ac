package unnamed;

import android.os.Message;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadClickListener owner;

	ApkDownloadThread(DownloadClickListener downloadClickListener) {
		this.owner = downloadClickListener;
	}

	public final void run() {
		HttpURLConnection conn = null;
		InputStream istream = null;
		FileOutputStream fos = null;
		try {
			URL localURL = new URL(owner.activity.getString(R.string.umspay_plugin_url));
			conn = (HttpURLConnection) localURL
					.openConnection();
			istream = conn.getInputStream();
			owner.activity.fileSize = conn.getContentLength();
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			fos = new FileOutputStream(file);

			byte[] arrayOfByte = new byte[1024];
			// 当前已下载到设备上的数据量
			owner.activity.downloadedSize = 0;

			// 通知UI线程下载开始
			WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
			while (true) {
				int len = istream.read(arrayOfByte);
				if (len == -1) {
					break;
				}
				fos.write(arrayOfByte, 0, len);
				owner.activity.downloadedSize += len;

				// 更新下载进度显示
				WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
			}
			
			istream.close();
			fos.close();
		} catch (Exception localException) {
			localException.printStackTrace();
			// 通知UI线程下载失败
			Message error = WeShopPayActivity.getHandler(owner.activity).obtainMessage(-1);
			error.getData().putString("error", owner.activity.getString(R.string.os_error_msg));
			error.sendToTarget();
			return;
		} finally {
			try {
				if (istream != null) istream.close();
				if (fos != null) fos.close();
			} catch (Exception ignored) {
			}
			if (conn != null) conn.disconnect();
		}
		
		// 通知UI线程下载完成
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
