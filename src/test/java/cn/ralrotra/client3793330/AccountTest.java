package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.AppConfig;
import unnamed.ActionLauncher;

/** Account, options and settings: A1 to A10. */
public class AccountTest extends AppTestBase
{
	private static Context app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Starts type with an explicit intent carrying no extras; the options screen needs its
	 * HideAccount extra, so it has its own builder below.
	 */
	private static <T extends Activity> T screen(Class<T> type)
	{
		return start(type, new Intent(app(), type));
	}

	private static OptionListActivity options(boolean hideAccount)
	{
		return start(OptionListActivity.class, new Intent(app(), OptionListActivity.class).putExtra("HideAccount", hideAccount));
	}

	/** Clicks the option row at the position, as the list shows it. */
	private static void option(OptionListActivity options, int position)
	{
		ListView list = options.optionList;
		// The row is built afresh with a null convertView and clicked directly, so a click reaches
		// the app only through a listener the row view itself carries, not through the list's item
		// click.
		answer(options, () -> list.getAdapter().getView(position, null, list).performClick());
	}

	/** Runs the step, then settles until the screen answers (a dialog, a toast or it closes; 3 s at most). */
	private static void answer(Activity activity, Runnable step)
	{
		// Captured before the step, so any dialog the step shows compares unequal, while a dialog
		// left over from an earlier step does not count as a response.
		Dialog before = dialog();
		int toasts = ShadowToast.shownToastCount();
		step.run();
		// Each pass settles at least once; for example, a step that raises a toast raises the
		// toast count above toasts, and the loop ends after that pass.
		long end = System.currentTimeMillis() + 3000;
		do
		{
			settle();
		} while (dialog() == before && ShadowToast.shownToastCount() == toasts && !activity.isFinishing()
				&& System.currentTimeMillis() < end);
	}

	/**
	 * fields and values pair up by index, so values needs at least fields.length entries; extras
	 * go unused.
	 */
	private static <T extends Activity> T submit(T activity, int button, int[] fields, String... values)
	{
		for (int i = 0; i < fields.length; i++)
		{
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
		answer(activity, () -> activity.findViewById(button).performClick());
		return activity;
	}

	private static LoginActivity logIn(String name, String password)
	{
		return submit(screen(LoginActivity.class), R.id.login_submit, new int[] {R.id.login_username, R.id.login_password}, name, password);
	}

	private static RegActivity register(String name, String password)
	{
		return submit(screen(RegActivity.class), R.id.ctrlRegBtn, new int[] {R.id.ctrlUserName, R.id.ctrlPwd, R.id.ctrlPhone, R.id.ctrlEmail},
				name, password, "123", name + "@example.com");
	}

	private static List<String> dialogTexts()
	{
		return texts(dialog().getWindow().getDecorView());
	}

	private static void press(Activity activity, int button)
	{
		// Precondition: the shown dialog is an AlertDialog; it is fetched before the press so
		// answer compares against this same dialog.
		AlertDialog shown = (AlertDialog) dialog();
		answer(activity, () -> shown.getButton(button).performClick());
	}

	/** A setting changed as its screen changes it. */
	private static void change(LocalSettingsActivity settings, String key, Object value)
	{
		// Calls the change listener directly with the new value, a Boolean or String as each test
		// passes it, without going through the preference's own persistence path.
		Preference preference = settings.findPreference(key);
		preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	/** Whether a url the app requested shows the text. */
	private static boolean requested(String text)
	{
		// Matches against every HttpClient log message so far, so the password assertions below
		// cover all requests made during the test.
		return org.robolectric.shadows.ShadowLog.getLogsForTag("HttpClient").stream().anyMatch(log -> log.msg.contains(text));
	}

	private static String saved(String key)
	{
		// Mode 0 is MODE_PRIVATE; a key never written reads as null, which differs from the empty
		// string some assertions expect.
		return app().getSharedPreferences("login", 0).getString(key, null);
	}

	@Test
	public void moreRowOpensOptionsThatDoTheirJobs()
	{
		main home = start(main.class, new Intent(app(), main.class));
		ListView menu = (ListView) home.findViewById(R.id.home_list);
		// The last row of the home list is the one that opens the options screen.
		menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
		OptionListActivity options = next(home, OptionListActivity.class);
		assertTrue(texts(options).containsAll(Arrays.asList("Settings", "Manage account", "Check for update",
				"Log out", "Home", "About", "Exit")));
		option(options, 0);
		// The started intent is taken off the queue here, so each following check sees only what
		// its own option started.
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		option(options, 1);
		press(options, DialogInterface.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		option(options, 4);
		// Row 4 restarts the home screen with CLEAR_TOP rather than stacking a new copy.
		assertTrue((shadowOf(options).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		option(options, 5);
		assertTrue(dialogTexts().contains("Shop\nCurrent version：1.0"));
		option(options, 6);
		assertTrue(options.isFinishing() && home.isFinishing());
		options = options(true);
		// With HideAccount the list has six rows, one fewer than the seven entries checked above,
		// the missing one being Manage account.
		assertEquals(6, options.optionList.getAdapter().getCount());
		assertFalse(texts(options).contains("Manage account"));
	}

	@Test
	public void settingsAreSavedShownInTheirSummariesAndStopTheService()
	{
		LocalSettingsActivity settings = screen(LocalSettingsActivity.class);
		change(settings, "vibrate", true);
		change(settings, "starttime", "8");
		change(settings, "interval", "3600000");
		// The interval change is what starts the service here; turning bgnotification off then
		// stops the same service class.
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		change(settings, "bgnotification", false);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		settings = screen(LocalSettingsActivity.class);
		assertEquals("On", settings.findPreference("vibrate").getSummary());
		assertEquals("Off", settings.findPreference("bgnotification").getSummary());
		assertEquals("8:00", settings.findPreference("starttime").getSummary());
		assertEquals("20:00", settings.findPreference("endtime").getSummary());
		assertEquals("1 hour", settings.findPreference("interval").getSummary());
	}

	@Test
	public void checkForUpdateShowsTheVersionsOrTheError()
	{
		OptionListActivity options = options(false);
		option(options, 2);
		assertTrue(dialogTexts().contains("Current version：1.0\nLatest version：1.1\nWhat's new：Faster pages and a new account screen."));
		// The second check of the update row runs with the server down and expects the app's error
		// message in the dialog.
		server.stop();
		try
		{
			option(options, 2);
			assertTrue(dialogTexts().contains(options.getString(R.string.os_error_msg)));
		} finally
		{
			// The field is reassigned because the stopped server cannot be reused.
			server = stub.StandInServer.start(8090);
		}
	}

	@Test
	public void loginNeedsBothFieldsAndTheRightPassword()
	{
		LoginActivity login = logIn("demo", "");
		assertFalse(login.isFinishing());
		assertNull(dialog());
		login = logIn("demo", "wrong");
		assertFalse(login.isFinishing());
		assertTrue(dialogTexts().contains("Wrong user name or password"));
		login = logIn("demo", "demo123");
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("demo", saved("username"));
		assertEquals(AppConfig.loginString, saved("loginstr"));
		// Rules out an empty login string passing the equality above merely because both sides are
		// empty.
		assertFalse(AppConfig.loginString.equals(""));
		// The password must not appear in any logged request.
		assertFalse(requested("demo123"));
	}

	@Test
	public void registerLogsInOrShowsTheServerMessage()
	{
		assertFalse(register("", "pw").isFinishing());
		assertTrue(register("reg1", "pw1").isFinishing());
		assertEquals("Welcome, reg1", ShadowToast.getTextOfLatestToast());
		assertEquals("reg1", saved("username"));
		assertFalse(register("demo", "pw").isFinishing());
		assertTrue(dialogTexts().contains("The user name demo is taken"));
	}

	@Test
	public void changePasswordShowsTheAnswerAndClearsTheSavedPassword()
	{
		register("pwuser", "old1");
		int[] fields = {R.id.change_password_old, R.id.change_password_new};
		assertFalse(submit(screen(ChangePasswordActivity.class), R.id.change_password_submit, fields, "bad", "new1").isFinishing());
		assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
		// Seeds the saved password so that its becoming "" after a successful change proves the
		// screen cleared it.
		app().getSharedPreferences("login", 0).edit().putString("password", "old1").commit();
		assertTrue(submit(screen(ChangePasswordActivity.class), R.id.change_password_submit, fields, "old1", "new1").isFinishing());
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		assertEquals("", saved("password"));
		assertTrue(logIn("pwuser", "new1").isFinishing());
		assertFalse(requested("old1") || requested("new1"));
	}

	@Test
	public void changeUserNameShowsTheAnswerAndSavesTheName()
	{
		register("nameuser", "pw2");
		int[] fields = {R.id.change_name_new, R.id.change_name_password};
		assertFalse(submit(screen(ChangeUsernameActivity.class), R.id.change_name_submit, fields, "renamed", "bad").isFinishing());
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertTrue(submit(screen(ChangeUsernameActivity.class), R.id.change_name_submit, fields, "renamed", "pw2").isFinishing());
		assertEquals("Your user name is now renamed", ShadowToast.getTextOfLatestToast());
		assertEquals("renamed", saved("username"));
	}

	@Test
	public void manageAccountRowsOpenTheirScreens()
	{
		ManageAccountActivity manage = screen(ManageAccountActivity.class);
		Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
		for (int i = 0; i < screens.length; i++)
		{
			// A null view is passed; position and id are both i, and row i must open screens[i]
			// with isExtends set.
			manage.listView.performItemClick(null, i, i);
			Intent intent = shadowOf(manage).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void shopLogoutEndsTheLoginAtTheServer()
	{
		logIn("demo", "demo123");
		OptionListActivity options = options(false);
		option(options, 3);
		press(options, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Logged out.", ShadowToast.getTextOfLatestToast());
		// 10099 is the result code a successful log-out leaves; the user info test feeds the same
		// code back to its page.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(MyApplication.isLoggedIn);
		options = options(false);
		option(options, 3);
		press(options, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Could not log out.", ShadowToast.getTextOfLatestToast());
		assertFalse(options.isFinishing());
		server.stop();
		try
		{
			option(options, 3);
			press(options, DialogInterface.BUTTON_POSITIVE);
			// Reads whichever dialog is current after the press, and checks only that it is no
			// longer showing.
			assertFalse(dialog().isShowing());
		} finally
		{
			server = stub.StandInServer.start(8090);
		}
	}

	@Test
	public void accountPanelLogoutClearsTheSavedLogin()
	{
		logIn("demo", "demo123");
		UserInfoActivity info = screen(UserInfoActivity.class);
		assertTrue(texts(info).contains("User name：demo"));
		clickText(info, "Log out");
		press(info, DialogInterface.BUTTON_POSITIVE);
		assertEquals("", AppConfig.loginString);
		assertEquals("", saved("loginstr"));
		assertEquals("", saved("username"));
		assertTrue(info.isFinishing());
		info = screen(UserInfoActivity.class);
		clickText(info, "Log in");
		assertTrue(dialogTexts().contains("You are not logged in."));
	}

	@Test
	public void userInfoShowsTheUserAndItsFiltersOpenTheOrders()
	{
		BaseActivity host = screen(BaseActivity.class);
		ActionItem userInfo = new ActionItem();
		userInfo.zid = 241;
		// Item 241 with no login answers with a dialog; after logging in, the same launch opens a
		// BaseActivity page.
		ActionLauncher.launch(host, userInfo, null);
		settle();
		assertTrue(dialogTexts().contains("Please log in first"));
		logIn("demo", "demo123");
		ActionLauncher.launch(host, userInfo, null);
		settle();
		BaseActivity page = next(host, BaseActivity.class);
		assertTrue(texts(page).containsAll(Arrays.asList("demo", "Level：Gold", "Points：1280")));
		// The page fills the width, slid into place.
		android.view.View info = page.contentLayout.getChildAt(page.contentLayout.getChildCount() - 1);
		assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, info.getLayoutParams().width);
		assertEquals(0f, info.getTranslationX(), 0f);
		clickText(page, "To pay");
		ShadowActivity.IntentForResult orders = shadowOf(page).getNextStartedActivityForResult();
		// To pay is started for a result with request code 60234, carrying an ActionList of two
		// orders.
		assertEquals(60234, orders.requestCode);
		ActionList list = (ActionList) orders.intent.getSerializableExtra("ApiFormShowList");
		assertEquals("Orders to pay", list.title);
		assertEquals("Order 1001: 2 items, 59.00", ((ActionItem) list.actions.get(0)).title);
		assertEquals(2, list.actions.size());
		clickText(page, "More");
		Intent more = shadowOf(page).getNextStartedActivityForResult().intent;
		assertTrue(more.getBooleanExtra("isFromUserInfo", false));
		// A log-out there reloads the page.
		shadowOf(page).receiveResult(more, 10099, new Intent().putExtra("isFromUserInfo", true));
		settle();
		assertTrue(page.isFinishing());
		assertEquals("demo", ((unnamed.UserInfoResult) shadowOf(page).getNextStartedActivity().getSerializableExtra("UserInfo")).userName);
	}
}
