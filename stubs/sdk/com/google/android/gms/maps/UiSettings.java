package com.google.android.gms.maps;

/** Stand-in for the Google Maps API's map settings, which can't be had here: whether the compass shows. */
public final class UiSettings
{
	boolean compassEnabled;

	public void setCompassEnabled(boolean enabled)
	{
		this.compassEnabled = enabled;
	}
}
