package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu map SDK's manager, which can't be had here. init checks the map key as
 * the SDK's key service answers its listener, on the main thread: without a network it reports
 * a connection error (2); an empty key is refused (300); an accepted key is not reported.
 */
public class BMapManager
{
	private final Context context;

	public BMapManager(Context context)
	{
		this.context = context;
	}

	public boolean init(final String key, final MKGeneralListener listener)
	{
		NetworkInfo network = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		final boolean connected = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (!connected)
				{
					listener.onGetNetworkState(2);
					return;
				}
				if (key == null || key.length() == 0)
				{
					listener.onGetPermissionState(300);
				}
			}
		});
		return true;
	}
}
