/*
 * Robolectric tests of the start activity main and the page shell around it. Each test builds
 * main, lets the main looper run, and then checks the screen, the preferences, the started intents
 * or the analytics stub. startMain and openRow are the shared ways in; openRow clicks a home row
 * and returns the page that opens. Some tests change shared state first (stopping the server,
 * enabling the network provider, clearing NdAnalytics.sessions), so that step has to come before
 * main starts.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.AppInfo;
import unnamed.AppConfig;
import unnamed.InnerItem;
import unnamed.MainWebViewClient;
import unnamed.ActionLauncher;

/** Start and shell: S1 to S6. */
public class StartTest extends AppTestBase
{
	private static main startMain()
	{
		// Starts main with an explicit intent naming itself, as a launcher would.
		return start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
	}

	private static BaseActivity openRow(main home, int row)
	{
		ListView list = (ListView) home.findViewById(R.id.home_list);
		// Builds the row's view straight from the adapter and clicks it, so the list need not have
		// been laid out.
		list.getAdapter().getView(row, null, list).performClick();
		// The click's work has to finish before next looks for the started page.
		settle();
		return next(home, BaseActivity.class);
	}

	@Test
	public void startRegistersLoadsTheMenuAndHidesTheSplash()
	{
		main home = startMain();
		Context app = RuntimeEnvironment.getApplication();
		// Runs the looper's delayed tasks for two seconds; the guest registration has to have
		// stored a name starting with "guest" by then.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertTrue(app.getSharedPreferences("login", 0).getString("username", "").startsWith("guest"));
		assertEquals(View.GONE, main.getSplashView(home).getVisibility());
		AppInfo info = main.getAppInfo(home);
		List<String> shown = texts(home);
		assertTrue(shown.contains(((ActionGroup) info.actionGroups.get(0)).title));
		assertTrue(shown.contains(((ActionItem) info.actions.get(0)).title));
		// The list's last row is "more"; the update notice shows once.
		ListView list = (ListView) home.findViewById(R.id.home_list);
		// For example, five actions give six rows.
		assertEquals(info.actions.size() + 1, list.getAdapter().getCount());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Welcome! The shop opens every day from 9:00 to 21:00."));
	}

	@Test
	public void loadErrorOffersRetryThatLoadsOnceTheServerIsBack() throws Exception
	{
		server.stop();
		// startServer at the retry step brings a server up again.
		server = null;
		main home = startMain();
		AlertDialog error = (AlertDialog) dialog();
		// Exactly one dialog means the load error is shown and the update notice is not.
		assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
		assertNull(main.getAppInfo(home));
		startServer();
		// The positive button is the retry; the reload now reaches the restarted server.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertNotNull(main.getAppInfo(home));
		assertTrue(texts(home).contains(((ActionGroup) main.getAppInfo(home).actionGroups.get(0)).title));
	}

	@Test
	public void webHomeLinksRunActionsAndGroups()
	{
		main home = startMain();
		WebView web = (WebView) home.findViewById(R.id.home_web);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/home.html"));
		// A client built directly on home handles the links here, without the WebView routing
		// them.
		MainWebViewClient client = new MainWebViewClient(home);
		// True means the link was handled; "action:1" opens the page of actions index 1, as the
		// title check below shows.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		settle();
		assertEquals(((ActionItem) main.getAppInfo(home).actions.get(1)).title,
				((ActionItem) next(home, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).title);
		client.shouldOverrideUrlLoading(web, "actiongroup:1");
		settle();
		Intent group = shadowOf(home).getNextStartedActivity();
		// A group link starts an activity whose InnerItem has showTabs set.
		assertTrue(((InnerItem) group.getSerializableExtra("InnerItem")).showTabs);
		// False leaves a plain http link for the WebView to load itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8090/page/home.html"));
		// A link with no number or a negative index is ignored.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:-1") && client.shouldOverrideUrlLoading(web, "actiongroup:x"));
	}

	@Test
	public void menuItemOpensItsPageAndAFailedActionShowsTheServerMessage()
	{
		main home = startMain();
		// Row 0 of the home list matches actions index 0.
		BaseActivity page = openRow(home, 0);
		ActionList list = (ActionList) page.getIntent().getSerializableExtra("ApiFormShowList");
		assertEquals(((ActionItem) main.getAppInfo(home).actions.get(0)).title,
				((ActionItem) page.getIntent().getSerializableExtra("ActionItem")).title);
		// The page title comes from the ActionList passed in the "ApiFormShowList" extra.
		assertEquals(list.title, page.titleText.getText().toString());

		ActionItem unknown = new ActionItem();
		// The server knows no action with zid 999, so launching it fails and the server's message
		// is shown.
		unknown.zid = 999;
		ActionLauncher.launch(page, unknown, null);
		settle();
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("No such action"));
	}

	@Test
	public void slideMenuOpensAndGoesHome()
	{
		BaseActivity page = openRow(startMain(), 1);
		page.findViewById(R.id.base_menu_button).performClick();
		settle();
		List<String> shown = texts(page);
		assertTrue(shown.contains("Home") && shown.contains(((ActionItem) MyApplication.menuActions.get(0)).title));
		// A touch on the screen closes the slide menu, so "Home" is no longer shown.
		page.onScreenTouched();
		assertFalse(texts(page).contains("Home"));
		// The menu was closed by the touch, so it has to be reopened before "Home" can be clicked.
		page.findViewById(R.id.base_menu_button).performClick();
		clickText(page, "Home");
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// CLEAR_TOP makes going home drop the pages stacked above main.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void loadWaitsForTheNetworkFixAndSendsIt()
	{
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager shadow = shadowOf(manager);
		// With the network provider on before start, main waits for a fix, so no AppInfo exists
		// until one is simulated.
		shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main home = startMain();
		assertNull(main.getAppInfo(home));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		shadow.simulateLocation(fix);
		settle();
		// Both values are exact binary fractions, so their text carries no rounding digits.
		assertEquals("31.5,121.25", AppConfig.location);
		assertNotNull(main.getAppInfo(home));
	}

	@Test
	public void screensReportTheirSessions()
	{
		// sessions is a static list, so it is cleared to keep only this run's entries.
		NdAnalytics.sessions.clear();
		org.robolectric.android.controller.ActivityController<main> controller = org.robolectric.Robolectric
				.buildActivity(main.class).setup();
		// Only pause is driven after setup, so the "stop main" entry has to come from main's
		// pause.
		controller.pause();
		assertTrue(NdAnalytics.sessions.contains("start main"));
		assertTrue(NdAnalytics.sessions.contains("stop main"));
	}
}
