package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3793330.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	ArrayList urls;

	public IconLoadTask2(PhoneGap activity2, Context ctx, ImageView imageView,ArrayList arr) {
		activity = activity2;
		context = ctx;
		this.imageView = imageView;
		urls = arr;
	}

	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object obj) {
		Bitmap localBitmap = (Bitmap) obj;
		if (localBitmap != null) {
			imageView.setImageBitmap(localBitmap);
			if (activity.advConfig.displayType == 0)
				imageView
						.setOnClickListener(new IconClickListener2(this));
			PhoneGap.setAdvShown(this.activity, true);
		}
		PhoneGap.getAdvLoadedLatch().countDown();
	}

	private Bitmap loadIcon(String[] paramArrayOfString) {
		Bitmap localBitmap = null;
		try {
			String str1 = paramArrayOfString[0];
			String str2 = "ZHUI_ICONCACHE_"
					+ DensityUtils.hash(str1)
					+ ".png";
			// 应用本地固化的缓存文件
			if (this.activity.getFileStreamPath(str2).exists()) {
				localBitmap = BitmapFactory.decodeFile(this.activity
						.getFileStreamPath(str2).getAbsolutePath());
			} else{
				// 本地不存在该缓存文件则下载然后缓存到本地文件系统
					Bitmap localBitmap2 = HttpClient
							.downloadBitmap(this.context, str1);
					int i = localBitmap2.getHeight();
					int j = localBitmap2.getWidth();
					int k = this.activity.getWindowManager()
							.getDefaultDisplay().getWidth();
					int m = 60 * k / 100;
					int n = m * i / j;
					localBitmap = Bitmap.createScaledBitmap(localBitmap2, m, n,
							true);
					localBitmap2.recycle();
					FileOutputStream localFileOutputStream = this.activity
							.openFileOutput(str2, 0);
					localBitmap.compress(Bitmap.CompressFormat.PNG, 90,
							localFileOutputStream);
					localFileOutputStream.close();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localBitmap;
	}
}
