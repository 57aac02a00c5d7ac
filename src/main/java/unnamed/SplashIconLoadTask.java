/*
 * Loads the splash icon off the UI thread, either from a cache file in app storage or by download,
 * then shows it in the given ImageView. A downloaded bitmap is scaled to 60% of the screen width,
 * keeping its aspect ratio. It is saved as PNG under a name built from a hash of the URL, so later
 * runs decode the file instead of downloading. On the UI thread the icon is shown and made
 * clickable when the splash linkMode is 0. The shared latch is counted down whether or not a
 * bitmap was loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3793330.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/* 启动图标加载 */
public final class SplashIconLoadTask extends
		AsyncTask
{
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result)
	{
		Bitmap bm = (Bitmap) result;
		if (bm != null)
		{
			imageView.setImageBitmap(bm);
			if (main.getAppInfo(activity).splash.linkMode == 0)
			{
				imageView.setOnClickListener(new SplashIconClickListener(this));

			}
			main.setSplashIconLoaded(activity,true);
		}
		main.getLatch().countDown();
	}

	
	final main activity;
	private Context context;
	private ImageView imageView;

	public SplashIconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... params)
	{
		Bitmap bm = null;
		try
		{
			String url = params[0];
			String fileName = "ZHUI_ICONCACHE_"
					+ DensityUtils.hash(url) + ".png";
			// 如果缓存存在
			if (activity.getFileStreamPath(fileName).exists())
			{
				bm = BitmapFactory.decodeFile(activity.getFileStreamPath(
						fileName).getAbsolutePath());
			} else
			{
				Bitmap originalBm = HttpClient.downloadBitmap(context, url);

				int h = originalBm.getHeight();
				int w = originalBm.getWidth();

				int newW = activity.getWindowManager().getDefaultDisplay()
						.getWidth()
						* 60 / 100;
				// Height follows width to keep the ratio. For example, a 200x100 image on a screen
				// 1080 pixels wide gives newW 648 and newH 324.
				int newH = newW * h / w;

				bm = Bitmap.createScaledBitmap(originalBm, newW, newH, true);
				originalBm.recycle();
				FileOutputStream out = activity.openFileOutput(fileName,
						Context.MODE_PRIVATE);
				bm.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
				
			}
		}
			
		   catch (Exception e)
		   {
			   e.printStackTrace();
		   }
	
	return bm;
		
	}
}
