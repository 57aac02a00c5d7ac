/*
 * Handles two kinds of broadcast. A push action, "android.cn.zhui.push" followed directly by the
 * app_id string, is turned into a system notification that opens AlarmAlert, but only when
 * background notifications are on and the current hour is inside the user's window. Boot-completed
 * and "cn.ralrotra.push.destroy" restart the polling service named by app_push ("http" starts
 * CheckNewService, "socket" starts TuisongService) when a saved login string exists; otherwise
 * they exit the application through MyApplication.
 */
package cn.ralrotra.client3793330;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.PushInfo;

import cn.ralrotra.push.TuisongService;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Looked up the first time this receiver instance handles a push, then reused.
	 */
	private NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ApiClient.log("TuisongService", "in BootReceivce");
		ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.app_id));
		ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.app_id))) { 
			if (notificationManager == null) {
				notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			
			// These start values are always overwritten from preferences before they are used.
			int starttime = 0;
			int endtime = 24;
			String checkTime = null;
			boolean isVibrate = false;
			
			//如果客户没有开启通知，则通知暂时不显示
			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
			// The window is stored as strings and defaults to 7..20. A value that is not a number
			// throws NumberFormatException out of onReceive.
			starttime = Integer.parseInt(prefs.getString("starttime", "7"));
			endtime = Integer.parseInt(prefs.getString("endtime", "20"));
			isVibrate = prefs.getBoolean("vibrate", false);
			// "HH" gives the local hour 00-23 and both ends are inclusive. With the defaults,
			// 20:45 gives 20 and passes, while 21:00 is refused. Because both tests must hold, a
			// window such as 22..6 matches no hour.
			checkTime = new SimpleDateFormat("HH").format(new Date());
			int nowH = Integer.parseInt(checkTime);
			// If bgnotification was never saved, the default is whether the app_bgnotification
			// resource equals "1".
			if (nowH >= starttime && nowH <= endtime && prefs.getBoolean("bgnotification",
					context.getString(R.string.app_bgnotification).equals("1"))) {
				
				//获取推送服务传递过来的消息对象
		        Bundle bundle = intent.getExtras();
		        // A push that has no extras is dropped without a notification.
		        if (bundle != null) {		        	
					//转换推送消息对象
			        PushInfo pushInfo = new PushInfo();
			        pushInfo.scId = bundle.getInt("SCID");
			        pushInfo.softId = bundle.getInt("SoftID");
			        pushInfo.newLastId = bundle.getLong("NewLastID");
			        pushInfo.newContent = bundle.getString("NewContent");
			        pushInfo.zhuiType = bundle.getInt("ZhuiType");
			        pushInfo.zhuiId = bundle.getInt("ZhuiID");

					// Vibrating and silent notifications use separate channel ids, because a
					// channel keeps its vibration setting once created. Creating an id that
					// already exists leaves that channel in place.
					NotificationChannel channel = new NotificationChannel(isVibrate ? "push_vibrate" : "push",
							context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
					channel.enableVibration(isVibrate);
					notificationManager.createNotificationChannel(channel);
					Notification notification = new Notification.Builder(context, channel.getId()).setSmallIcon(R.drawable.icon)
							.setTicker(context.getString(R.string.info004)).setWhen(System.currentTimeMillis())
							.setContentTitle(context.getString(R.string.app_name)).setContentText(pushInfo.newContent).build();

					//设置默认通知效果
					if (isVibrate) {
						// DEFAULT_ALL adds vibration and lights to sound; otherwise only the
						// default sound is requested.
						notification.defaults = Notification.DEFAULT_ALL;
					} else {
						notification.defaults = Notification.DEFAULT_SOUND;
					}
					// Auto-cancel removes the notification once it is tapped.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					
					//建立通知，点击后打开AlarmAlert
					Intent notificationIntent = new Intent(context, AlarmAlert.class);
					// Repacks the fields under exactly the keys AlarmAlert reads back.
					Bundle notificationBundle = new Bundle();
					notificationBundle.putInt("SCID", pushInfo.scId);
			        notificationBundle.putInt("SoftID", pushInfo.softId);
			        notificationBundle.putLong("NewLastID", pushInfo.newLastId);
			        notificationBundle.putString("NewContent", pushInfo.newContent);
			        notificationBundle.putInt("ZhuiType", pushInfo.zhuiType);
			        notificationBundle.putInt("ZhuiID", pushInfo.zhuiId);
					notificationIntent.putExtras(notificationBundle);
		            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					// The request code and the notification id are both newLastId cut to int,
					// which keeps its low 32 bits (4294967297 becomes 1). A repeated id replaces
					// the earlier notification, and FLAG_UPDATE_CURRENT refreshes that
					// PendingIntent's extras.
					notification.contentIntent = PendingIntent.getActivity(context, (int)pushInfo.newLastId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					notificationManager.notify((int)pushInfo.newLastId, notification);
		        }
			}
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) ||
				intent.getAction().equals("cn.ralrotra.push.destroy")) {	
			
			ApiClient.log("CheckNewService", "program start");
			
			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginPrefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			//判断是否开机后执行定时上传功能
			if (prefs.getBoolean("bgnotification",
					context.getString(R.string.app_bgnotification).equals("1"))) {
            	String newLoginstr = loginPrefs.getString("loginstr", "");
            	// An empty loginstr means no user is logged in.
            	if (!"".equals(newLoginstr)) {
            		ApiClient.log("CheckNewService", "user has login");
            		// Copies the stored login into AppConfig.loginString before either service is
            		// started.
            		AppConfig.loginString = newLoginstr;
            		if (context.getString(R.string.app_push).equals("http")) {
            			// Starts the service only if isServiceRunning reports that it is not
            			// already running.
            			if (!main.isServiceRunning(context, "cn.ralrotra.client3793330.CheckNewService")) {
                			Intent service = new Intent(context, CheckNewService.class);
                			context.startService(service);
                		}
            		}
            		// The two app_push checks are independent. Any value other than "http" or
            		// "socket" starts nothing, yet the app is not exited.
            		if (context.getString(R.string.app_push).equals("socket")) {
            			if (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
            				Intent service = new Intent(context, TuisongService.class);
            				context.startService(service);
            			}
            		}
            	} else {
            		ApiClient.log("CheckNewService", "user has no login");
            		MyApplication.instance.exit();
            	}
			} else {
				ApiClient.log("CheckNewService", "bgnotification is false");
				MyApplication.instance.exit();
			}
		}
	}
}
