package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's overlay, which can't be had here: a layer of a MapView, which a
 * tap on the map reaches; this one takes none.
 */
public class Overlay
{
	boolean onTap(GeoPoint point, MapView mapView)
	{
		return false;
	}
}
