package com.baidu.platform.comapi.basestruct;

/**
 * Stand-in for the Baidu map SDK's GeoPoint, which can't be had here: a point on the map in
 * microdegrees (degrees times 1e6).
 */
public class GeoPoint
{
	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6)
	{
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6()
	{
		return this.latitudeE6;
	}

	public int getLongitudeE6()
	{
		return this.longitudeE6;
	}
}
