package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's overlay item, which can't be had here: an item's point (its
 * title and snippet are not shown by the stand-in).
 */
public class OverlayItem
{
	private final GeoPoint point;

	public OverlayItem(GeoPoint point, String title, String snippet)
	{
		this.point = point;
	}

	public GeoPoint getPoint()
	{
		return this.point;
	}
}
