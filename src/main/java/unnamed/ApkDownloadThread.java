package unnamed;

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
		try {
			URL localURL = new URL(owner.activity.getString(R.string.umspay_plugin_url));
			HttpURLConnection conn = (HttpURLConnection) localURL
					.openConnection();
			InputStream istream = conn.getInputStream();
			owner.activity.fileSize = conn.getContentLength();
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(file);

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
		}
		
		// 通知UI线程下载完成
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
