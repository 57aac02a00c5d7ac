/*
 * Downloads the plugin package from the URL in the umspay_plugin_url resource to
 * downloadDir/umspay.apk on a background thread and reports to the activity's handler. It stores
 * the content length as fileSize and sends message 0 at start. After each chunk it updates
 * downloadedSize and sends message 1, and it sends message 2 when the stream ends. Any exception
 * instead sends message -1 carrying the os_error_msg text and returns before the completion
 * message.
 */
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
		InputStream input = null;
		FileOutputStream output = null;
		try {
			URL url = new URL(owner.activity.getString(R.string.umspay_plugin_url));
			conn = (HttpURLConnection) url
					.openConnection();
			input = conn.getInputStream();
			// fileSize and downloadedSize live on the activity so that PayHandler can compute the
			// percentage from them.
			owner.activity.fileSize = conn.getContentLength();
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			output = new FileOutputStream(file);

			// Reads in 1 KB chunks; a 3,000-byte file arrives as 1024, 1024 and 952 bytes, so it
			// produces three progress messages.
			byte[] buffer = new byte[1024];
			// 当前已下载到设备上的数据量
			owner.activity.downloadedSize = 0;

			// 通知UI线程下载开始
			WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
			while (true) {
				int len = input.read(buffer);
				if (len == -1) {
					break;
				}
				output.write(buffer, 0, len);
				owner.activity.downloadedSize += len;

				// 更新下载进度显示
				WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
			}
			
			input.close();
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
			// 通知UI线程下载失败
			Message error = WeShopPayActivity.getHandler(owner.activity).obtainMessage(-1);
			// The error text travels in the message bundle under "error", where PayHandler reads
			// it.
			error.getData().putString("error", owner.activity.getString(R.string.os_error_msg));
			error.sendToTarget();
			return;
		} finally {
			// Runs in every outcome; closing a stream already closed above does nothing more, and
			// any close error is ignored.
			try {
				if (input != null) input.close();
				if (output != null) output.close();
			} catch (Exception ignored) {
			}
			if (conn != null) conn.disconnect();
		}
		
		// 通知UI线程下载完成
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
