package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's item overlay, which can't be had here: it holds its items and
 * their marker (the MapView places them on refresh); a tap on the map that falls on an item's
 * marker goes to onTap with the item's index.
 */
public class ItemizedOverlay extends Overlay
{
	final Drawable marker;
	final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView)
	{
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> items)
	{
		this.items.addAll(items);
	}

	protected boolean onTap(int index)
	{
		return false;
	}

	/** The marker stands on its point, centred above it. */
	public boolean onTap(GeoPoint point, MapView mapView)
	{
		Point at = mapView.toPixels(point);
		for (int i = 0; i < this.items.size(); i++)
		{
			Point item = mapView.toPixels(this.items.get(i).getPoint());
			if (Math.abs(at.x - item.x) <= this.marker.getIntrinsicWidth() / 2 && at.y <= item.y
					&& at.y >= item.y - this.marker.getIntrinsicHeight())
			{
				return onTap(i);
			}
		}
		return false;
	}
}
