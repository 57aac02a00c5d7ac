package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps API's map, which can't be had here: it keeps its camera (shown by
 * its MapView) and whether the my-location layer is on; camera moves end at once.
 */
public final class GoogleMap
{
	private final MapView view;
	private final UiSettings settings = new UiSettings();
	LatLng target = new LatLng(0, 0);
	float zoom = 2;
	boolean myLocationEnabled;

	GoogleMap(MapView view)
	{
		this.view = view;
	}

	public UiSettings getUiSettings()
	{
		return this.settings;
	}

	public void setMyLocationEnabled(boolean enabled)
	{
		this.myLocationEnabled = enabled;
	}

	public void animateCamera(CameraUpdate update)
	{
		this.target = update.target;
		this.zoom = update.zoom;
		this.view.show();
	}
}
