/*
 * The launch activity. onCreate reads the saved login, then either registers the device or treats
 * it as registered, and asks for network location updates. LoadContentTask fetches the app info
 * off the UI thread, posts showHome to the main handler, and waits on a two-count latch before
 * posting the splash hide: one count is for registration and one for the splash icon. showHome
 * fills the static MyApplication fields and builds the web home or the loading view, the group
 * grid and the action menu, then starts the splash icon load. Helper classes reach the activity's
 * state through the static getters.
 */
package cn.ralrotra.client3793330;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.MainDownloadListener;
import unnamed.HideAnimationTask;
import unnamed.HideOnTouchListener;
import unnamed.SplashIconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.LoadErrorTask;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsStore;
import unnamed.RegisterTask;
import unnamed.ToggleVisibilityTask;
import unnamed.UpdateNoticeTask;

/**
 * The launcher: the splash, the device's registration on first start, the app info from the
 * server and the home menu (or the web home page), then the splash gives way.
 */
public class main extends Activity
{
	/**
	 * Static, so it outlasts the activity. onCreate sets it true when a login is already saved.
	 */
	public static boolean registered;
	/**
	 * Bound to the main looper, so tasks posted from the load thread run on the UI thread.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	/** Counted down by the registration and by the splash icon; the splash hides after both. */
	private static CountDownLatch latch = new CountDownLatch(2);
	/**
	 * Reset on each onCreate and changed only through setPageLoaded.
	 */
	private static boolean pageLoaded;

	public ImageLoader imageLoader;
	private AppInfo appInfo;
	private boolean loading;
	private boolean splashIconLoaded;
	private Location location;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	private View splashView;
	private AbsListView menuView;
	private Runnable hideSplashTask;
	private Runnable loadContentTask;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		this.imageLoader = new ImageLoader(this);
		this.splashView = findViewById(R.id.main_splash);
		this.splashView.setOnTouchListener(new HideOnTouchListener(this));
		this.hideSplashTask = new HideAnimationTask(this);
		this.loadContentTask = new LoadContentTask();
		// Each launch gets a fresh latch. The static one may already have been counted down by an
		// earlier instance, and await would then return at once.
		latch = new CountDownLatch(2);
		pageLoaded = false;

		SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
		// An empty login string means first start, so the device must register.
		AppConfig.loginString = login.getString("loginstr", "");
		if (AppConfig.loginString.equals(""))
		{
			new RegisterTask(this).execute();
		} else
		{
			// With a saved login, registration is already done, so one of the latch's two counts
			// is used up here.
			registered = true;
			onRegistered(this);
			latch.countDown();
		}
		startLocation();
	}

	/** The load starts at the network provider's first fix, or when the location manager tells it is off. */
	private void startLocation()
	{
		this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		this.locationListener = new LocationUpdateListener(this);
		try
		{
			// Updates come at most every 60 s or 100 m and are delivered on the main looper. A
			// failure, such as a SecurityException from a missing permission, is only logged.
			this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100f,
					this.locationListener, Looper.getMainLooper());
		} catch (Exception e)
		{
			ApiClient.logError("main", "location", e);
		}
	}

	@Override
	protected void onDestroy()
	{
		// locationManager is always set, because onCreate calls startLocation.
		this.locationManager.removeUpdates(this.locationListener);
		// Drops a pending splash hide so that it does not run on a destroyed activity.
		handler.removeCallbacks(this.hideSplashTask);
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ApiClient.trackSession(this, true);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ApiClient.trackSession(this, false);
	}

	/** Loads the app info on its own thread; the home is built on the UI thread. */
	private final class LoadContentTask implements Runnable
	{
		public void run()
		{
			try
			{
				final AppInfo info = ApiClient.loadAppInfo(main.this);
				// A failed status is turned into an exception so that it takes the same error path
				// as a thrown failure.
				if (!info.status.success)
				{
					throw new Exception(info.status.message);
				}
				// showHome is posted rather than called here because it touches views.
				handler.post(new Runnable()
				{
					public void run()
					{
						showHome(info);
					}
				});
				// Blocks this thread until both counts are used: registration, and the splash
				// icon. showHome uses the icon's count itself when there is no icon.
				latch.await();
				// With an icon loaded, the splash stays for 1.5 s; without one, it hides at once.
				// splashIconLoaded is read on this thread after await returns.
				handler.postDelayed(hideSplashTask, splashIconLoaded ? 1500L : 0L);
			} catch (Exception e)
			{
				ApiClient.logError("main", "load", e);
				// loading is cleared so that a retry can start. The error handling is posted to
				// the UI thread.
				loading = false;
				handler.post(new LoadErrorTask(main.this, e));
			}
		}
	}

	private void showHome(AppInfo info)
	{
		this.appInfo = info;
		this.loading = false;
		// Published in static fields so that other screens can read the layout, unread count and
		// actions.
		MyApplication.layoutType = info.layoutType;
		MyApplication.unreadCount = info.unreadCount;
		MyApplication.menuActions = info.actions;
		findViewById(R.id.main_content).setVisibility(View.VISIBLE);
		findViewById(R.id.main_bottom_bar).setVisibility(View.VISIBLE);

		// A non-empty home URL shows the home page in a WebView; otherwise the loading view is
		// hidden.
		if (!info.homeUrl.equals(""))
		{
			final WebView web = (WebView) findViewById(R.id.home_web);
			web.setVisibility(View.VISIBLE);
			web.getSettings().setJavaScriptEnabled(true);
			web.setWebViewClient(new MainWebViewClient(this));
			web.setDownloadListener(new MainDownloadListener(this));
			web.setWebChromeClient(new WebChromeClient()
			{
				public void onProgressChanged(WebView view, int progress)
				{
					// Progress below 100 posts "show" and 100 posts "hide"; for example, 40 shows
					// the loading view.
					handler.post(new ToggleVisibilityTask(main.this, progress < 100 ? "show" : "hide"));
				}
			});
			findViewById(R.id.main_alt_view).setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// A tap on the alternate view reloads the home page.
					web.reload();
				}
			});
			web.loadUrl(ApiClient.getImageUrl(this, info.homeUrl, 0, 0));
		} else
		{
			findViewById(R.id.main_loading).setVisibility(View.GONE);
		}

		GridView groups = (GridView) findViewById(R.id.home_groups);
		groups.setAdapter(new GroupAdapter(info.actionGroups));
		groups.setOnItemClickListener(new ItemClickListener(this));

		ArrayList items = new ArrayList(info.actions);
		// Layout type 26 shows the actions in the grid as they are; any other type uses the list
		// with one blank ActionItem appended. Copying the list keeps info.actions, which was
		// published in MyApplication.menuActions, free of that extra entry.
		if (info.layoutType != 26)
		{
			// The list's last row is the "more" entry.
			items.add(new ActionItem());
			this.menuView = (AbsListView) findViewById(R.id.home_list);
		} else
		{
			this.menuView = (AbsListView) findViewById(R.id.home_grid);
		}
		this.menuView.setVisibility(View.VISIBLE);
		this.menuView.setAdapter(new ActionListAdapter(this, this, items));

		// Without a splash icon, its latch count is used here. Otherwise SplashIconLoadTask is
		// given the icon view and the splash's actions.
		if (info.splash.iconUrl.equals(""))
		{
			latch.countDown();
		} else
		{
			new SplashIconLoadTask(this, this, (ImageView) findViewById(R.id.splash_icon), info.splash.actions)
					.execute((Object[]) new String[] { ApiClient.getImageUrl(this, info.splash.iconUrl, 0, 0) });
		}
		// A notice shows only when it has an id that differs from the saved NotifyLastID. A saved
		// "n5" with a new "n6" shows it; equal ids skip it.
		if (!info.noticeId.equals("") && !info.noticeId.equals(getSettings(this).getString("NotifyLastID", "")))
		{
			handler.post(new UpdateNoticeTask(this, info.noticeUrl, info.noticeMessage, info.noticeId, info.noticeDate));
		}
	}

	/** The menu's groups, each with its icon and title. */
	private final class GroupAdapter extends BaseAdapter
	{
		/**
		 * Holds the ActionGroup list from the app info, read by position.
		 */
		private ArrayList groups;

		GroupAdapter(ArrayList groups)
		{
			this.groups = groups;
		}

		public int getCount()
		{
			return groups.size();
		}

		public Object getItem(int position)
		{
			return groups.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View view, ViewGroup parent)
		{
			if (view == null)
			{
				view = getLayoutInflater().inflate(R.layout.home_list_item, parent, false);
				// The badge is hidden once, when the row is inflated, so recycled rows keep it
				// hidden.
				view.findViewById(R.id.home_item_badge).setVisibility(View.GONE);
			}
			ActionGroup group = (ActionGroup) groups.get(position);
			((TextView) view.findViewById(R.id.home_item_title)).setText(group.title);
			// The icon is requested on every bind, recycled rows included, with no placeholder
			// image.
			imageLoader.loadImage(main.this, ApiClient.getImageUrl(main.this, group.iconUrl, 0, 0),
					(ImageView) view.findViewById(R.id.home_item_icon), null, 0, 0, null, 0);
			return view;
		}
	}

	public static AppInfo getAppInfo(main activity)
	{
		return activity.appInfo;
	}

	public static AppInfo.UserInfo getUserInfo(main activity)
	{
		// Throws if called before showHome has set appInfo; isBadgeEnabled below has the same
		// precondition.
		return activity.appInfo.user;
	}

	public static PrefsStore getSettings(main activity)
	{
		// Builds a new wrapper on each call, over the "settings" preferences.
		return new PrefsStore(activity.getSharedPreferences("settings", Context.MODE_PRIVATE));
	}

	public static Handler getHandler()
	{
		return handler;
	}

	public static CountDownLatch getLatch()
	{
		return latch;
	}

	public static Runnable getHideSplashTask(main activity)
	{
		return activity.hideSplashTask;
	}

	public static View getSplashView(main activity)
	{
		return activity.splashView;
	}

	public static AbsListView getMenuView(main activity)
	{
		return activity.menuView;
	}

	public static Runnable getLoadContentTask(main activity)
	{
		return activity.loadContentTask;
	}

	public static boolean isLoading(main activity)
	{
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading)
	{
		activity.loading = loading;
	}

	public static void setPageLoaded(boolean loaded)
	{
		pageLoaded = loaded;
	}

	public static void setSplashIconLoaded(main activity, boolean loaded)
	{
		activity.splashIconLoaded = loaded;
	}

	public static Location getLocation(main activity)
	{
		return activity.location;
	}

	public static void setLocation(main activity, Location location)
	{
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity)
	{
		return activity.locationManager;
	}

	public static boolean isBadgeEnabled(main activity)
	{
		return activity.appInfo.badgeEnabled;
	}

	public static boolean isServiceRunning(Context context, String className)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Checks at most 100 running services, matching by class name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100))
		{
			if (service.service.getClassName().equals(className))
			{
				return true;
			}
		}
		return false;
	}

	/** The device has its login: the app counts as logged in, and the background check starts if it is on. */
	public static void onRegistered(Context context)
	{
		MyApplication.isLoggedIn = true;
		String push = context.getString(R.string.app_push);
		// app_push selects the background service: "http" picks CheckNewService, "socket" picks
		// TuisongService, and any other value picks none.
		Class<?> service = push.equals("http") ? CheckNewService.class
				: push.equals("socket") ? cn.ralrotra.push.TuisongService.class : null;
		// The service starts only when it is not already running and the bgnotification preference
		// is on. If that preference was never set, an app_bgnotification resource of "1" turns it
		// on.
		if (service != null && !isServiceRunning(context, service.getName()) && context.getSharedPreferences(
				"cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification",
				context.getString(R.string.app_bgnotification).equals("1")))
		{
			context.startService(new Intent(context, service));
		}
	}
}
