package cn.ralrotra.client3793330;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ResetFlagTask;

/**
 * The app: its open activities, the one in front, and the state the screens share.
 */
public class MyApplication extends Application
{
	public static MyApplication instance;
	/** The activity in front, used as the context of dialogs shown from web views. */
	public static Activity currentActivity;
	public static boolean isLoggedIn;
	/** The home menu's layout from the server; 26 is the grid with badges. */
	public static int layoutType;
	public static int unreadCount;
	/** The server's menu actions, shown in every screen's slide menu. */
	public static ArrayList menuActions = new ArrayList();
	public boolean mapAuthorized = true;
	private boolean busy;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		// The web views' clients sync their cookies when a page has loaded.
		CookieSyncManager.createInstance(this);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
		{
			public void onActivityCreated(Activity activity, Bundle state)
			{
			}

			public void onActivityStarted(Activity activity)
			{
			}

			public void onActivityResumed(Activity activity)
			{
				currentActivity = activity;
			}

			public void onActivityPaused(Activity activity)
			{
			}

			public void onActivityStopped(Activity activity)
			{
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state)
			{
			}

			public void onActivityDestroyed(Activity activity)
			{
				activities.remove(activity);
			}
		});
	}

	public void addActivity(Activity activity)
	{
		if (!activities.contains(activity))
		{
			activities.add(activity);
		}
	}

	public void finishAll()
	{
		for (Activity activity : new ArrayList<Activity>(activities))
		{
			activity.finish();
		}
		activities.clear();
	}

	/** The back key on a screen that has nothing to go back to: a second press within 2 s quits. */
	public void backPressed()
	{
		if (busy)
		{
			exit();
			return;
		}
		busy = true;
		Toast.makeText(this, R.string.app_close_program, Toast.LENGTH_SHORT).show();
		new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagTask(this), 2000L);
	}

	public void exit()
	{
		finishAll();
	}

	public static void setBusy(MyApplication application, boolean busy)
	{
		application.busy = busy;
	}
}
