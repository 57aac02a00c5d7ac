package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, which can't be had here: while started, a request
 * hands its listeners the last fix of Android's LocationManager, then each new fix of the network
 * provider (and GPS, if the options open it), on the main thread.
 */
public class LocationClient
{
	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final LocationListener updates = new LocationListener()
	{
		public void onLocationChanged(Location location)
		{
			deliver(location);
		}

		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

		public void onProviderEnabled(String provider)
		{
		}

		public void onProviderDisabled(String provider)
		{
		}
	};

	public LocationClient(Context context)
	{
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener)
	{
		this.listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option)
	{
		this.option = option;
	}

	public boolean isStarted()
	{
		return this.started;
	}

	public void start()
	{
		this.started = true;
	}

	public void stop()
	{
		this.started = false;
		this.manager.removeUpdates(this.updates);
	}

	/** Asks for fixes with the options set now; 1 if the client is not started. */
	public int requestLocation()
	{
		if (!this.started)
		{
			return 1;
		}
		this.manager.removeUpdates(this.updates);
		Location last = null;
		for (String provider : this.option.openGps ? new String[] { LocationManager.NETWORK_PROVIDER,
				LocationManager.GPS_PROVIDER } : new String[] { LocationManager.NETWORK_PROVIDER })
		{
			this.manager.requestLocationUpdates(provider, this.option.scanSpan, 0f, this.updates, Looper.getMainLooper());
			Location known = this.manager.getLastKnownLocation(provider);
			if (known != null && (last == null || known.getTime() > last.getTime()))
			{
				last = known;
			}
		}
		if (last != null)
		{
			deliver(last);
		}
		return 0;
	}

	private void deliver(Location location)
	{
		for (BDLocationListener listener : this.listeners)
		{
			listener.onReceiveLocation(new BDLocation(location));
		}
	}
}
