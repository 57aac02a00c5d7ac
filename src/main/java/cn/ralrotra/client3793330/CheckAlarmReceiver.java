/*
 * Runs on each repeating alarm that CheckNewService schedules, and starts a CheckNewTask to check
 * for new content. It does so only when background notifications are on, the AppID extra equals
 * this package, a usable network is active and the current hour falls inside the user's window.
 * Each rejected case logs or simply returns, and nothing is retried here.
 */
package cn.ralrotra.client3793330;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckNewTask;

public class CheckAlarmReceiver extends BroadcastReceiver {	
	/**
	 * Both fields are refreshed on every broadcast before CheckNewTask is given this receiver.
	 */
	public NotificationManager notificationManager;
	private Context context;
	public static int retryCount = 0;
	
	@Override
	public void onReceive(Context ctx, Intent intent) {
		context = ctx;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		
		int starttime = 0;
		int endtime = 24;
		String checkTime = null;
		
		//如果客户没有开启通知，则通知暂时不显示		
		SharedPreferences prefs = ctx.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
		if (prefs.getBoolean("bgnotification",
				ctx.getString(R.string.app_bgnotification).equals("1"))) {
			//获取程序ID，只有本程序发送的才会处理
			try {
				// If the intent has no extras, the bundle is null; the resulting exception is
				// caught below and the broadcast is ignored.
				Bundle bundle = intent.getExtras();
				String appid = bundle.getString("AppID");
				if (appid == null) {
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				if (appid != null) {
					// Only alarms tagged with this package id, as CheckNewService sets it, go on.
					if (!appid.equals("cn.ralrotra.client3793330")) {
						ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appid);
						return;
					}
				}
			} catch (Exception e) {
				return;
			}
			// Uses the same defaults and inclusive hour window as BootReceiver; a non-numeric
			// value throws from here.
			starttime = Integer.parseInt(prefs.getString("starttime", "7"));
			endtime = Integer.parseInt(prefs.getString("endtime", "20"));
			ApiClient.log("CheckNewService", "starttime:" + starttime + ",endtime" + endtime);
			
			checkTime = new SimpleDateFormat("HH").format(new Date());
			int nowH = Integer.parseInt(checkTime);
			
			//判断网络是否已连接，GPRS下是否能连接
			boolean connected = false;
	    	ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	        NetworkInfo info = connectivity.getActiveNetworkInfo(); 
		    // No active network, or background data turned off, leaves connected false.
		    if (info != null && connectivity.getBackgroundDataSetting()) {
		        int netType = info.getType();
		        int netSubtype = info.getSubtype();
		        // Wi-Fi counts whenever it is connected. Mobile data counts only when its subtype
		        // is known and the phone is not roaming.
		        if (netType == ConnectivityManager.TYPE_WIFI) {
		            connected = info.isConnected();
		        } else if (netType == ConnectivityManager.TYPE_MOBILE 
			                && netSubtype > TelephonyManager.NETWORK_TYPE_UNKNOWN
			                && !telephonyManager.isNetworkRoaming()) {
			        connected = info.isConnected();
			    }
		    }
	        if (!connected) {
	    		ApiClient.log("CheckNewService", "Network not connect");
	    	} else {
	    		if (nowH >= starttime && nowH <= endtime) {
					new CheckNewTask(this, ctx).start();
				} else {
	        		ApiClient.log("CheckNewService", "Time error");
	        	}
	    	}
		}
	}
}
