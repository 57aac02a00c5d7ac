package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into views off the UI thread: from the server, or from a file on the device. The
 * placeholder shows until the image comes; images are kept in memory by address and size.
 */
public final class ImageLoader
{
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final WeakHashMap<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private final Context context;

	public ImageLoader(Context context)
	{
		this.context = context;
	}

	/** width and height 0 keep the image's own size; format and mode are the server's hints. */
	public final void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder,
			final int width, final int height, String format, int mode)
	{
		if (placeholder != null)
		{
			view.setImageBitmap(placeholder);
		}
		if (url == null || url.equals(""))
		{
			return;
		}
		final String key = url + "#" + width + "x" + height;
		Bitmap cached = cache.get(key);
		if (cached != null)
		{
			view.setImageBitmap(cached);
			return;
		}
		pending.put(view, key);
		pool.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					Bitmap bitmap = new File(url).isFile() ? BitmapFactory.decodeFile(url) : HttpClient
							.downloadBitmap(ImageLoader.this.context, ApiClient.getImageUrl(ImageLoader.this.context, url, 0, 0));
					if (bitmap != null && width > 0 && height > 0)
					{
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					}
					if (bitmap == null)
					{
						return;
					}
					cache.put(key, bitmap);
					final Bitmap result = bitmap;
					handler.post(new Runnable()
					{
						public void run()
						{
							if (key.equals(pending.get(view)))
							{
								view.setImageBitmap(result);
							}
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("ImageLoader", url, e);
				}
			}
		});
	}
}
