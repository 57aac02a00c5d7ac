/*
 * Creates a Baidu MapView that fills the layout and adds a my-location overlay. It registers a
 * LocationClient listener, adds a locate button in the bottom corner and hooks resume, save-state,
 * destroy and pause callbacks into the activity. MapLoader fetches the first page of the list on a
 * background thread. On success it stores pageData and posts MapSetupTask; otherwise it posts an
 * error dialog. mapView and popupView are static, so each init replaces the map that every
 * instance and helper sees.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.ListPage;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapGeneralListener;
import unnamed.MapLocationReceiver;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;
import unnamed.MarkerOverlay;
import unnamed.ActionLauncher;

/**
 * The card list on a map (type 278): each card with coordinates is a marker; a tap shows its
 * title, a second tap runs its action (MarkerOverlay). While the locate button is on, the map
 * follows the user's location.
 */
public class CListMapView extends RelativeLayout
{
	/**
	 * Static, so the latest init overwrites it; getMapView needs no instance.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MapController mapController;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	/**
	 * One instance for the view's lifetime, handed out by getLocationData.
	 */
	private final LocationData locationData = new LocationData();
	private View locateButton;
	/**
	 * Starts false, to match the locate_off image the button starts with.
	 */
	private boolean locating;
	private ListPage pageData;
	private final ArrayList overlayItems = new ArrayList();
	private MarkerOverlay markerOverlay;
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;

	public CListMapView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.actionItem = action;
		activity.setHeaderTitle(action.title, null);
		// The map manager is initialised with the key from resources before the MapView is
		// created, the order the Baidu map SDK expects.
		new BMapManager(activity.getApplicationContext()).init(activity.getString(R.string.map_key),
				new MapGeneralListener());
		mapView = new MapView(activity);
		addView(mapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.mapController = mapView.getController();
		// A saved state is applied once the controller exists and before the overlays are added.
		if (activity.savedState != null)
		{
			new CListMapRestoreHelper(this).restoreState(activity.savedState);
		}
		this.locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(this.locationOverlay);
		this.locationClient = new LocationClient(activity.getApplicationContext());
		this.locationClient.registerLocationListener(new MapLocationReceiver(this));
		this.locateButton = new ImageView(activity);
		this.locateButton.setBackgroundResource(R.drawable.locate_off);
		this.locateButton.setContentDescription(activity.getString(R.string.map_locate));
		this.locateButton.setOnClickListener(new LocationToggleListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		// Margins are raw pixels, not density-scaled.
		params.setMargins(20, 20, 20, 20);
		addView(this.locateButton, params);
		activity.dataReadyCallback = new MapResumeListener(this);
		activity.saveStateCallback = new MapSaveStateListener(this);
		activity.destroyCallback = new MapDestroyListener(this);
		activity.pauseHelper = new CListMapPauseHelper(this);
		// The load starts only after every callback is registered.
		new Thread(new MapLoader()).start();
	}

	/** Loads the action's cards; the map is built from them (MapSetupTask). */
	private final class MapLoader implements Runnable
	{
		public void run()
		{
			String message;
			ListPage data = null;
			try
			{
				// Only the first page is fetched; the map does no paging.
				data = ApiClient.loadList(activity, actionItem, "", 1, 0, "");
				message = data.result.message;
			} catch (Exception e)
			{
				ApiClient.logError("CListMapView", "load", e);
				message = activity.getString(R.string.os_error_msg);
			}
			// Success needs both a result and a success status; an exception leaves data null, so
			// the error dialog gets no result, while a failed status passes the server's message
			// and result.
			if (data != null && data.result.success)
			{
				// Stored on the background thread before the post, so MapSetupTask can read it
				// when it runs.
				pageData = data;
				handler.post(new MapSetupTask(CListMapView.this));
				return;
			}
			final String error = message;
			final ListPage failed = data;
			handler.post(new Runnable()
			{
				public void run()
				{
					ActionLauncher.showError(activity, error, failed == null ? null : failed.result);
				}
			});
		}
	}

	/** The location client's options: GPS besides the network, a fix every second. */
	public static void configureLocation(CListMapView view)
	{
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// A fix is requested every 1000 ms.
		option.setScanSpan(1000);
		view.locationClient.setLocOption(option);
	}

	public static MapView getMapView()
	{
		return mapView;
	}

	public static View getPopupView()
	{
		return popupView;
	}

	public static void setPopupView(View view)
	{
		popupView = view;
	}

	public static Activity getActivity(CListMapView view)
	{
		return view.activity;
	}

	public static Handler getHandler(CListMapView view)
	{
		return view.handler;
	}

	public static MapController getMapController(CListMapView view)
	{
		return view.mapController;
	}

	public static LocationClient getLocationClient(CListMapView view)
	{
		return view.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view)
	{
		return view.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView view)
	{
		return view.locationData;
	}

	public static View getLocateButton(CListMapView view)
	{
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view)
	{
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating)
	{
		view.locating = locating;
	}

	public static ListPage getPageData(CListMapView view)
	{
		return view.pageData;
	}

	public static ArrayList getOverlayItems(CListMapView view)
	{
		return view.overlayItems;
	}

	public static MarkerOverlay getMarkerOverlay(CListMapView view)
	{
		return view.markerOverlay;
	}

	public static void setMarkerOverlay(CListMapView view, MarkerOverlay overlay)
	{
		view.markerOverlay = overlay;
	}

	public static int getSelectedIndex(CListMapView view)
	{
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index)
	{
		view.selectedIndex = index;
	}
}
