package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.net.URLEncoder;

import cn.ralrotra.client3793330.R;

/**
 * Where the server is and what every request carries: the app id, the login and the location.
 */
public final class AppConfig
{
	/** The login the server handed out at registration or login; "" before that. */
	public static String loginString = "";
	/** The last location fix as "latitude,longitude"; "" until one comes. */
	public static String location = "";
	/** The server's page extension, without the dot. */
	public static String pageExtension = "aspx";

	/** The server's address without a trailing "/"; urlKey "" is the app's own server. */
	public static String getServerUrl(Context context, String urlKey)
	{
		String url = context.getString(R.string.server_url);
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/** Starts with "&": the app, the login and the location. */
	public static String getCommonParams(Context context)
	{
		return "&AppID=" + context.getString(R.string.app_id) + getSessionParams(context) + "&Location=" + encode(location);
	}

	/** Starts with "&": the login alone. */
	public static String getSessionParams(Context context)
	{
		return "&LoginStr=" + encode(loginString);
	}

	/** Starts with "&": the app and this device. */
	public static String getDeviceParams(Context context)
	{
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return "&AppID=" + context.getString(R.string.app_id) + "&DeviceID=" + encode(deviceId) + "&OS=android";
	}

	static String encode(String value)
	{
		try
		{
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e)
		{
			return "";
		}
	}
}
