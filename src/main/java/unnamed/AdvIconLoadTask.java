/*
 * Loads the ad icon off the UI thread, either from a cached PNG in app storage or by downloading,
 * scaling and caching it, then shows it on the UI thread. The loaded latch is counted down whether
 * or not a bitmap arrived, so anything waiting on it is released even after a failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3793330.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdvIconLoadTask extends AsyncTask {
	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public AdvIconLoadTask(PhoneGap activity, Context context, ImageView imageView,ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (activity.advConfig.displayType == 0)
				imageView
						.setOnClickListener(new AdvIconClickListener(this));
			PhoneGap.setAdvShown(this.activity, true);
		}
		PhoneGap.getAdvLoadedLatch().countDown();
	}

	private Bitmap loadIcon(String[] params) {
		Bitmap bitmap = null;
		try {
			String url = params[0];
			String fileName = "ZHUI_ICONCACHE_"
					+ DensityUtils.hash(url)
					+ ".png";
			// 应用本地固化的缓存文件
			if (this.activity.getFileStreamPath(fileName).exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity
						.getFileStreamPath(fileName).getAbsolutePath());
			} else{
				// 本地不存在该缓存文件则下载然后缓存到本地文件系统
					Bitmap source = HttpClient
							.downloadBitmap(this.context, url);
					int height = source.getHeight();
					int width = source.getWidth();
					int screenWidth = this.activity.getWindowManager()
							.getDefaultDisplay().getWidth();
					// Scales to 60% of the screen width and keeps the aspect ratio: a 500 by 250
					// source on a 1080-wide screen becomes 648 by 324.
					int newWidth = 60 * screenWidth / 100;
					int newHeight = newWidth * height / width;
					bitmap = Bitmap.createScaledBitmap(source, newWidth, newHeight,
							true);
					source.recycle();
					FileOutputStream stream = this.activity
							.openFileOutput(fileName, Context.MODE_PRIVATE);
					bitmap.compress(Bitmap.CompressFormat.PNG, 90,
							stream);
					stream.close();
			}
		} catch (Exception e) {
			// An exception leaves bitmap null unless scaling already succeeded. For example, if
			// only the file write fails, the scaled bitmap is still returned and shown.
			e.printStackTrace();
		}
		return bitmap;
	}
}
