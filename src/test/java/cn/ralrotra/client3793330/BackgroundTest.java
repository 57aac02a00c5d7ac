/*
 * Exercises the app's background paths under Robolectric: push broadcasts that post notifications
 * and the alert screen their tap opens, the boot receiver, the poll alarm's ticks and the push
 * service. setUp turns background notifications on, opens the hours to the whole day and makes
 * Wi-Fi the active network, so every test starts with each gate passing. A test that closes a gate
 * must reopen it before expecting a notification. Broadcasts go through send, which settles the
 * looper and the app's threads before any assertion. Posted notifications are read back from the
 * shadow notification manager.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.ralrotra.push.TuisongService;
import unnamed.AppConfig;

/** B1–B3: the push broadcast and its alert, the boot start, the poll tick and the push service. */
public class BackgroundTest extends AppTestBase
{
	/**
	 * Fresh for each test from setUp; broadcasts, started services and system services are all
	 * reached through it.
	 */
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		// The name follows the package's default-preferences naming, so these writes reach the
		// settings the receivers read.
		prefs = app.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
		// Hours 0 to 23 cover every hour, so the hour check passes whenever the test runs; commit
		// writes synchronously, so the values hold before the first broadcast.
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "23").commit();
		// A connected Wi-Fi network, so ticks that need a network go through unless a test removes
		// it.
		setNetwork(ConnectivityManager.TYPE_WIFI);
	}

	@Test
	public void pushBroadcastNotifiesAndItsAlertOpensTheContent()
	{
		// The push carries NewLastID 7, type 110 and id 2, and exactly one notification must
		// result with the push text as its body.
		send(push("New arrivals are in the shop.", 110, 2));
		Notification notification = only(notifications());
		assertEquals("New arrivals are in the shop.", notification.extras.getString(Notification.EXTRA_TEXT));

		// getSavedIntent recovers the intent inside the notification's PendingIntent, so the tap
		// can be replayed by starting the alert directly, and again later.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		AlarmAlert alert = start(AlarmAlert.class, tap);
		// The alert shows the push text in an AlertDialog, so the dialog's own decor view is
		// searched, not the activity's.
		AlertDialog dialog = (AlertDialog) dialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("New arrivals are in the shop."));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// settle() returns once the main looper has been quiet 400 ms; the action's load may take longer.
		for (int i = 0; i < 20 && shadowOf(alert).peekNextStartedActivity() == null; i++)
		{
			settle();
		}
		// next fails unless the alert started a BaseActivity; its title comes from the server's
		// answer for type 110 and id 2.
		assertEquals("New arrivals", next(alert, BaseActivity.class).titleText.getText().toString());

		// Started again from the same tap, so the negative button is checked on a fresh alert.
		alert = start(AlarmAlert.class, tap);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		// The negative button ends with the alert finishing.
		assertTrue(alert.isFinishing());
	}

	@Test
	public void pushOutsideTheHoursOrWithNotificationsOffPostsNothing()
	{
		outsideTheHours();
		// Sent while the present hour lies outside the window, so it must post nothing.
		send(push("outside", 110, 2));
		// The hours are whole-day again but bgnotification is off, so the second push is held back
		// by the switch alone.
		prefs.edit().putString("starttime", "0").putString("endtime", "23").putBoolean("bgnotification", false).commit();
		send(push("off", 110, 2));
		// Neither push posted, which checks each gate on its own.
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void bootStartsThePollServiceWithALoginAndExitsWithout()
	{
		// A plain activity registered with MyApplication, so the test can see whether a boot
		// without a login finishes the app's open screens.
		Activity open = Robolectric.setupActivity(Activity.class);
		MyApplication.instance.addActivity(open);
		send(boot());
		// No loginstr in the "login" preferences yet: boot starts no service and the registered
		// activity is finishing.
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(open.isFinishing());

		// With loginstr stored, the next boot starts CheckNewService and copies the login into
		// AppConfig.loginString.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L1").commit();
		send(boot());
		// getNextStartedService takes the intent off the shadow's list, so the later check sees
		// only the launcher's start.
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("L1", AppConfig.loginString);

		// The launcher starts it too once the device has its login.
		start(main.class, new Intent());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void pollAlarmAsksTheServerAndNotifiesTheNewItems() throws Exception
	{
		// create() alone schedules the poll alarm; its PendingIntent is taken from the shadow
		// alarm manager and fired by hand rather than waiting for the alarm's time.
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		android.app.PendingIntent tick = shadowOf(alarms).peekNextScheduledAlarm().operation;
		// The tick reaches the receiver, and settle lets the app's request to the server finish.
		tick.send();
		settle();
		// The server answers two new items, giving two notifications, and the highest id, 102, is
		// stored as NewLastID for the next poll.
		assertEquals(2, notifications().size());
		assertEquals(102L, prefs.getLong("NewLastID", 0));
		// Each notification opens its own push.
		assertNotEquals(shadowOf(notifications().get(0).contentIntent).getSavedIntent().getStringExtra("NewContent"),
				shadowOf(notifications().get(1).contentIntent).getSavedIntent().getStringExtra("NewContent"));

		// With NewLastID already at 102 the second tick finds nothing newer, so the count stays at
		// two.
		tick.send();
		settle();
		assertEquals(2, notifications().size());
		// Destroying the service must cancel its alarm, leaving none scheduled.
		service.destroy();
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void pollTickNeedsItsAppIdTheHoursAndANetwork()
	{
		// A tick with no AppID, then one with a foreign AppID, must both be ignored.
		Intent tick = new Intent(app, CheckAlarmReceiver.class);
		send(tick);
		send(new Intent(tick).putExtra("AppID", "other.app"));
		tick.putExtra("AppID", "cn.ralrotra.client3793330");
		// Right AppID but no active network, then a network but outside the hours: still nothing
		// is posted.
		setNetwork(-1);
		send(tick);
		setNetwork(ConnectivityManager.TYPE_WIFI);
		outsideTheHours();
		send(tick);
		assertTrue(notifications().isEmpty());
		// Once the AppID, the network and the hours all pass, the tick posts the two new items.
		prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
		send(tick);
		assertEquals(2, notifications().size());
	}

	@Test
	public void pushServiceMessageArrivesAsNotificationAndItsStopIsBroadcast()
	{
		// Creating the push service and settling is enough for its two messages to arrive as
		// notifications.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
		settle();
		assertEquals(2, notifications().size());
		service.destroy();
		List<String> actions = new ArrayList<String>();
		// The shadow application records every broadcast sent, so the destroy action is looked for
		// among all of them.
		for (Intent sent : shadowOf(app).getBroadcastIntents())
		{
			actions.add(sent.getAction());
		}
		assertTrue(actions.contains("cn.ralrotra.push.destroy"));
	}

	private Intent push(String content, int zhuiType, int zhuiId)
	{
		// setPackage keeps the broadcast to this app's receivers; type 110 and id 2 name the
		// content whose title the first test checks.
		return new Intent("android.cn.zhui.push3793330").setPackage(app.getPackageName()).putExtra("NewLastID", 7L)
				.putExtra("NewContent", content).putExtra("ZhuiType", zhuiType).putExtra("ZhuiID", zhuiId);
	}

	private void send(Intent intent)
	{
		app.sendBroadcast(intent);
		settle();
	}

	/** Hours that leave out the present one. */
	private void outsideTheHours()
	{
		// Example: at 14:xx the hour becomes 15 and both start and end are 15, leaving 14 out; at
		// 23:xx it wraps to 0 through % 24. The hour is that of the default time zone.
		String hour = String.valueOf((Integer.parseInt(new SimpleDateFormat("HH").format(new Date())) + 1) % 24);
		prefs.edit().putString("starttime", hour).putString("endtime", hour).commit();
	}

	private Intent boot()
	{
		// Limited to this package, like push, so only the app's own boot receiver gets it.
		return new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
	}

	private List<Notification> notifications()
	{
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static Notification only(List<Notification> list)
	{
		// Fails unless exactly one notification was posted.
		assertEquals(1, list.size());
		return list.get(0);
	}

	/** The active network: Wi-Fi, or none for -1. */
	private void setNetwork(int type)
	{
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Background data is switched on, so only the active network decides whether a tick may go
		// on.
		shadowOf(connectivity).setBackgroundDataSetting(true);
		// A negative type leaves no active network info at all, which reads as no connection.
		shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}
}
