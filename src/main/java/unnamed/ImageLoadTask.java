package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/** Downloads an image in the background and shows it in the view; a failed download leaves the view as it is. */
public final class ImageLoadTask extends AsyncTask
{
	private Activity activity;
	private ImageView view;
	private String url;

	public ImageLoadTask(Activity activity, ImageView view, String url)
	{
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			return HttpClient.downloadBitmap(this.activity, ApiClient.getImageUrl(this.activity, this.url, 0, 0));
		} catch (Exception e)
		{
			ApiClient.logError("ImageLoadTask", this.url, e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (result != null)
		{
			this.view.setImageBitmap((Bitmap) result);
		}
	}
}
