/*
 * Shows a Google map with a locate button laid over its bottom-left corner. init adds the MapView
 * and the button, takes the map from the MapView and connects a LocationClient. The static
 * accessors expose the map, the client and the button, and let myLocationOn be read and flipped.
 * isLocationEnabled reports whether GPS or network location is on.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.MapLocateClickListener;

/**
 * The list on a Google map (type 279): the map, and a locate button that turns the my-location
 * layer on, moving the camera to the last fix, and off (MapLocateTask).
 */
public class CListGMapView extends RelativeLayout
{
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private GoogleMap map;
	private View locateButton;
	private LocationClient locationClient;
	/**
	 * Starts false, matching the locate_off image the button starts with.
	 */
	private boolean myLocationOn;

	public CListGMapView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		activity.setHeaderTitle(action.title, null);
		MapView mapView = new MapView(activity);
		addView(mapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.map = mapView.getMap();
		this.locationClient = new LocationClient(activity.getApplicationContext());
		// Connected as soon as the page is built, so the client may already be connected by the
		// first tap.
		this.locationClient.connect();
		this.locateButton = new ImageView(activity);
		this.locateButton.setBackgroundResource(R.drawable.locate_off);
		this.locateButton.setContentDescription(activity.getString(R.string.map_locate));
		this.locateButton.setOnClickListener(new MapLocateClickListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only the bottom is aligned, so with no horizontal rule the button sits at the left; the
		// margins are 20 pixels.
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.setMargins(20, 20, 20, 20);
		addView(this.locateButton, params);
	}

	/** Screens the map opens (the location settings) start from its activity. */
	public void startActivity(Intent intent)
	{
		this.activity.startActivity(intent);
	}

	public static GoogleMap getMap(CListGMapView view)
	{
		return view.map;
	}

	public static View getLocateButton(CListGMapView view)
	{
		return view.locateButton;
	}

	public static boolean isMyLocationOn(CListGMapView view)
	{
		return view.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView view, boolean on)
	{
		view.myLocationOn = on;
	}

	/** Whether a location provider (GPS or the network) is on. */
	public static boolean isLocationEnabled(CListGMapView view)
	{
		LocationManager manager = (LocationManager) view.activity.getSystemService(Context.LOCATION_SERVICE);
		// True when either provider is on; false only when GPS and network location are both off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView view)
	{
		return view.locationClient;
	}
}
