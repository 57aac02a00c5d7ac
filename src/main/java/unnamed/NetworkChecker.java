/*
 * Asks the system connectivity service for the active network on each call, so nothing is cached
 * between calls.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection now.
 */
public final class NetworkChecker
{
	private Context context;

	public NetworkChecker(Context context)
	{
		this.context = context;
	}

	public final boolean isAvailable()
	{
		NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// With no active network the service gives null, and the answer is false.
		return info != null && info.isConnected();
	}
}
