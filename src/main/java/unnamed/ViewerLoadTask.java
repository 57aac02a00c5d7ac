/*
 * Fetches the image on a worker thread, re-encodes it as PNG and returns it as a Base64 string.
 * onPostExecute embeds that string as a data URI in a small HTML page for the viewer's web view.
 * Any exception is logged and turns into a null result, which shows a toast instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import cn.ralrotra.client3793330.ImageViewerActivity;
import cn.ralrotra.client3793330.R;

/**
 * Downloads the viewer's image at the screen's width and shows it in the viewer's web view; a
 * failed download says so.
 */
public final class ViewerLoadTask extends AsyncTask
{
	private final ImageViewerActivity activity;
	private final String source;

	public ViewerLoadTask(ImageViewerActivity activity, String source)
	{
		this.activity = activity;
		this.source = source;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		try
		{
			// The width is taken in physical pixels from the display metrics.
			int width = this.activity.getResources().getDisplayMetrics().widthPixels;
			Bitmap bitmap = HttpClient.downloadBitmap(this.activity, ApiClient.getImageUrl(this.activity, this.source, width, 0));
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			// NO_WRAP keeps the Base64 text on one line, so no line breaks end up inside the data
			// URI.
			return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e)
		{
			ApiClient.logError("ViewerLoadTask", this.source, e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object image)
	{
		if (image == null)
		{
			Toast.makeText(this.activity, this.activity.getString(R.string.viewer_download_error), Toast.LENGTH_LONG).show();
			return;
		}
		// No base URL is given; the page has no margin and a black background, and the image is
		// stretched to the full width.
		this.activity.webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0;background:#000\"><img style=\"width:100%\" src=\"data:image/png;base64,"
				+ image + "\"></body></html>", "text/html", "utf-8", null);
	}
}
