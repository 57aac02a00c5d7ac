package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for the Google Maps API's MapView, which can't be had here; it draws no map. A plain
 * view holding its GoogleMap, which in place of tiles shows the camera's target and zoom as text.
 */
public class MapView extends FrameLayout
{
	private final GoogleMap map = new GoogleMap(this);
	private final TextView readout;

	public MapView(Context context)
	{
		super(context);
		this.readout = new TextView(context);
		addView(this.readout);
		show();
	}

	public final GoogleMap getMap()
	{
		return this.map;
	}

	void show()
	{
		this.readout.setText(String.format(Locale.US, "%.6f, %.6f  zoom %.0f", this.map.target.latitude,
				this.map.target.longitude, this.map.zoom));
	}
}
