package cn.ralrotra.client3793330;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewBinder;

/**
 * While background notifications are on, onCreate schedules a repeating wake-up alarm whose
 * broadcast goes to CheckAlarmReceiver tagged with this package's AppID, and onDestroy cancels
 * that alarm. onBind returns a CheckNewBinder for this service.
 */
public class CheckNewService extends Service {
	/**
	 * The default is 6*60*60*1000 = 21,600,000 ms, six hours. Because the field is static, a value
	 * read from preferences stays in it for later creations in the same process.
	 */
	private static long intervalMillis = 6*60*60*1000;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;
	private final IBinder binder = new CheckNewBinder(this);
	
	@Override
	public IBinder onBind(Intent intent) {
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}
	
	@Override
	public void onCreate() {
		ApiClient.log("CheckNewService", "service create");
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
		if (prefs.getBoolean("bgnotification",
				getString(R.string.app_bgnotification).equals("1"))) {
			ApiClient.log("CheckNewService", "startING");
			
			// The "interval" preference is a string of milliseconds; a non-numeric value throws
			// here.
			intervalMillis = Long.parseLong(prefs.getString("interval", String.valueOf(intervalMillis)));
			ApiClient.log("CheckNewService", "interval:" + intervalMillis);
			
			Intent intent = new Intent(this, CheckAlarmReceiver.class);
			intent.putExtra("AppID", "cn.ralrotra.client3793330");
			alarmManager = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT makes a later onCreate get the same
			// PendingIntent back, so setRepeating replaces the existing alarm instead of adding a
			// second one.
			alarmIntent = PendingIntent.getBroadcast(this, 0 /* no requestCode */, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			
			// The first alarm is due at the current elapsed time, so a check runs almost at once;
			// the wake-up type fires even while the device sleeps.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 
					SystemClock.elapsedRealtime(), 
					intervalMillis, 
					alarmIntent);
		} else {
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
	}
	
	@Override
	public void onDestroy() {
		ApiClient.log("CheckNewService", "onDestroy");
		// Both stay null when bgnotification was off at creation, so there is nothing to cancel.
		if (alarmManager != null && alarmIntent != null) {
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
