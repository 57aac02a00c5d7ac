/*
 * Receives location updates for the main activity. It stores each fix and copies it into
 * AppConfig.location as latitude and longitude joined by a comma. While the app info is still
 * null, either a fix or a disabled provider starts the content load on a new thread, unless the
 * activity's loading flag is already set. Status changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client3793330.main;

public final class LocationUpdateListener implements LocationListener
{

	

	private main activity;

	public LocationUpdateListener(main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location)
	{
		// 返回最近定位信息
		main.setLocation(activity,location);
		// For example, latitude 31.2 and longitude 121.5 give "31.2,121.5".
		AppConfig.location = main.getLocation(activity).getLatitude() + ","
				+ main.getLocation(activity).getLongitude();
		if (main.getAppInfo(activity) == null)
		{
			ApiClient.log("locationManager.removeUpdates");
			// Updates are removed only for fixes from the network provider; fixes from any other
			// provider leave this listener registered.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
			{
				main.getLocationManager(activity).removeUpdates(this);
			}
			// The loading flag is set before the thread starts, so a later callback sees it and
			// does not start a second load while this one is running.
			if (!main.isLoading(activity))
			{
				ApiClient.log("loadContent 3");
				main.setLoading(activity,true);
				new Thread(main.getLoadContentTask(activity)).start();
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider)
	{
		if ((main.getAppInfo(activity) == null)
					&& (!main.isLoading(activity)))
		{
			main.setLoading(activity,true);
			new Thread(main.getLoadContentTask(activity)).start();
		}
	}

	@Override
	public final void onProviderEnabled(String provider)
	{
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras)
	{
		switch (status)
		{
		case LocationProvider.OUT_OF_SERVICE:
			ApiClient.info("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ApiClient.info("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			ApiClient.info("GPS", "当前GPS状态为可见状态");
			break;
		}
	}
}
