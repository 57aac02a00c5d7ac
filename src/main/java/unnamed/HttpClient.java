package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * GETs from the app's server: a JSON reply as a JsonNode, a plain string, or a bitmap; POSTs a file or a form.
 */
public final class HttpClient
{
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	/** A reply younger than cacheTime seconds is reused when useCache is set. */
	public static JsonNode fetch(Context context, String url, int cacheTime, boolean useCache, boolean noCookie) throws Exception
	{
		return new JsonNode(new JSONObject(fetchString(context, url, cacheTime, useCache, noCookie)));
	}

	public static String fetchString(Context context, String url, int cacheTime, boolean useCache, boolean noCookie) throws Exception
	{
		synchronized (cache)
		{
			Object[] hit = cache.get(url);
			if (useCache && cacheTime > 0 && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L)
			{
				return (String) hit[1];
			}
		}
		ApiClient.debug("HttpClient", url);
		String text = new String(read(url, null), "UTF-8");
		if (cacheTime > 0)
		{
			synchronized (cache)
			{
				cache.put(url, new Object[] { System.currentTimeMillis(), text });
			}
		}
		return text;
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception
	{
		byte[] data = read(url, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** POSTs the file's bytes to the url; the JSON reply. */
	public static JsonNode upload(Context context, String url, File file) throws Exception
	{
		return new JsonNode(new JSONObject(new String(read(url, new FileInputStream(file)), "UTF-8")));
	}

	/** POSTs the url-encoded form (the fields a url must not show, such as passwords) to the url; the JSON reply. */
	public static JsonNode post(Context context, String url, String form) throws Exception
	{
		ApiClient.debug("HttpClient", url);
		return new JsonNode(new JSONObject(new String(read(url, new ByteArrayInputStream(form.getBytes("UTF-8"))), "UTF-8")));
	}

	private static byte[] read(String url, InputStream body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try
		{
			if (body != null)
			{
				connection.setDoOutput(true);
				OutputStream request = connection.getOutputStream();
				copy(body, request);
				request.close();
				body.close();
			}
			if (connection.getResponseCode() != 200)
			{
				throw new Exception("HTTP " + connection.getResponseCode() + ": " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			in.close();
			return out.toByteArray();
		} finally
		{
			connection.disconnect();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws Exception
	{
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
		{
			out.write(buffer, 0, n);
		}
	}
}
