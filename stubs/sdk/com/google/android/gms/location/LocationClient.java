package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for Google Play services' location client, which can't be had here: once connected, its
 * last location is the newest last fix of Android's LocationManager providers.
 */
public class LocationClient
{
	private final LocationManager manager;
	private boolean connected;

	public LocationClient(Context context)
	{
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect()
	{
		this.connected = true;
	}

	public boolean isConnected()
	{
		return this.connected;
	}

	public Location getLastLocation()
	{
		Location last = null;
		for (String provider : this.manager.getProviders(true))
		{
			Location known = this.manager.getLastKnownLocation(provider);
			if (known != null && (last == null || known.getTime() > last.getTime()))
			{
				last = known;
			}
		}
		return this.connected ? last : null;
	}
}
