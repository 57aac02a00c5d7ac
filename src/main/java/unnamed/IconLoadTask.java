/*
 * Background loader for the HTML-mode ad icon, which takes the URL as the first string parameter.
 * A cached file is decoded if present; otherwise the image is downloaded, scaled to 60% of display
 * width and saved to the cache. onPostExecute shows a non-null bitmap, adds the click launcher
 * only for display type 0, and marks the ad loaded. The latch is counted down on every path, so a
 * waiter is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3793330.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	/**
	 * Package-visible so IconClickListener can launch the first entry.
	 */
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap iconBitmap = (Bitmap) result;
		if (iconBitmap != null) {
			this.imageView.setImageBitmap(iconBitmap);
			if (this.activity.advInfo.displayType == 0) {
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setAdLoaded(this.activity, true);
		}
		HtmlModeActivity.getLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context context,
			ImageView view, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = view;
		this.items = items;
	}

	/**
	 * 加载图标
	 */
	private Bitmap loadIcon(String... params) {
		Bitmap result = null;

		try {
			String url = params[0];
			// The name comes from a hash of the URL, so the same URL maps to the same cache file.
			String fileName = "ZHUI_ICONCACHE_" + DensityUtils.hash(url) + ".png";
			Bitmap source;
			if (activity.getFileStreamPath(fileName).exists()) {
				source = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
				// The cached file is returned as stored, since it was saved already scaled.
				return source;
			} else {
				source = HttpClient.downloadBitmap(this.context, url);
				int height = source.getHeight();
				int width = source.getWidth();
				// Height is scaled in proportion; e.g. a 200x100 source on a 1080-wide display
				// gives width 648 and height 100*648/200 = 324.
				int newHeight = height * (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100) / width;
				width = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				Bitmap bitmap = Bitmap.createScaledBitmap(source, width, newHeight, true);
				result = bitmap;
				source.recycle();
				// PNG ignores the quality value 90.
				FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
				stream.close();
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
