package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's my-location layer, which can't be had here: it holds the user's
 * location and whether the compass shows; the stand-in draws neither.
 */
public class MyLocationOverlay extends Overlay
{
	LocationData data;
	boolean compass;

	public MyLocationOverlay(MapView mapView)
	{
	}

	public void setData(LocationData data)
	{
		this.data = data;
	}

	public void enableCompass()
	{
		this.compass = true;
	}

	public void disableCompass()
	{
		this.compass = false;
	}
}
