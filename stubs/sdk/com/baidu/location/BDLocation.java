package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK's fix, which can't be had here: an Android fix as the SDK
 * hands it on (radius is the accuracy in metres, direction the bearing).
 */
public class BDLocation
{
	private final Location location;

	BDLocation(Location location)
	{
		this.location = location;
	}

	public double getLatitude()
	{
		return this.location.getLatitude();
	}

	public double getLongitude()
	{
		return this.location.getLongitude();
	}

	public float getRadius()
	{
		return this.location.getAccuracy();
	}

	public float getDerect()
	{
		return this.location.getBearing();
	}
}
