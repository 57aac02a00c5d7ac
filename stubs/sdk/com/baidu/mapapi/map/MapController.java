package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's map controller, which can't be had here: it sets its MapView's
 * centre and zoom, and whether taps reach the overlays. An animated move ends at once and then
 * sends its message.
 */
public class MapController
{
	private final MapView mapView;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	public void setZoom(int zoom)
	{
		this.mapView.zoom = zoom;
		this.mapView.show();
	}

	public void setCenter(GeoPoint point)
	{
		this.mapView.center = point;
		this.mapView.show();
	}

	public void enableClick(boolean enabled)
	{
		this.mapView.clickEnabled = enabled;
	}

	public void animateTo(GeoPoint point, Message done)
	{
		setCenter(point);
		if (done != null)
		{
			done.sendToTarget();
		}
	}
}
