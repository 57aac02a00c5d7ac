/*
 * Tests browsing nearby shops, shop comments, the member centre, the shake card and shop detail.
 * Each screen is reached through the home menu's "Shops" group, optionally followed by a tab, or
 * by firing an ActionLauncher action by zid, actionId and sourceId. open and launch return the
 * BaseActivity that was started, and shopList reads the shop ListView out of the first content
 * child. One test sets AppConfig.location and restores it in a finally block; another adds an
 * accelerometer to the SensorManager shadow before it launches the shake screen.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3793330.view.WeShopAroundDetailView;
import cn.ralrotra.client3793330.view.WeShopAroundView;
import cn.ralrotra.client3793330.view.WeShopCommentListView;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AroundShop;
import unnamed.Comment;
import unnamed.ActionLauncher;

/** Shop browse: P1 to P5, with the error paths their screens check. */
public class ShopTest extends AppTestBase
{
	/** The home screen's "Shops" group (the nearby shops), then its tab, if one is named. */
	private static BaseActivity open(String tab)
	{
		main home = start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
		GridView groups = (GridView) home.findViewById(R.id.home_groups);
		int i = 0;
		// Stops at the first group titled "Shops"; the menu must contain it.
		while (!((ActionGroup) groups.getAdapter().getItem(i)).title.equals("Shops"))
		{
			i++;
		}
		groups.performItemClick(groups.getAdapter().getView(i, null, groups), i, i);
		settle();
		BaseActivity screen = next(home, BaseActivity.class);
		if (tab != null)
		{
			// The tab is found by its text, and the screen it starts replaces the group screen as
			// the result.
			clickText(screen, tab);
			screen = next(screen, BaseActivity.class);
		}
		return screen;
	}

	/** The screen ActionLauncher opens for the action zid/actionId (its sourceId given). */
	private static BaseActivity launch(int zid, int actionId, String sourceId)
	{
		// Each call uses a fresh host activity, so next sees only what this launch started.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem action = new ActionItem();
		action.zid = zid;
		action.actionId = actionId;
		action.sourceId = sourceId;
		ActionLauncher.launch(from, action, null);
		settle();
		return next(from, BaseActivity.class);
	}

	private static ListView shopList(BaseActivity screen)
	{
		// The first content child must be a WeShopAroundView, or the cast fails.
		return WeShopAroundView.getListView((WeShopAroundView) screen.contentLayout.getChildAt(0));
	}

	private static String name(ListView list, int row)
	{
		// row is an adapter position, not an index into the visible children.
		return ((AroundShop) list.getAdapter().getItem(row)).name;
	}

	@Test
	public void nearbyShopsPageOnScrollAndATapOpensTheShop()
	{
		BaseActivity screen = open(null);
		ListView list = shopList(screen);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Green Grocer", name(list, 0));
		assertTrue(texts(screen).contains("13 shops near you"));
		list.setSelection(9);
		settle();
		// The first page loads 10 of the 13 shops. Selecting row 9, the last one loaded, brings
		// the next page with the remaining 3.
		assertEquals(13, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		settle();
		BaseActivity detail = next(screen, BaseActivity.class);
		assertTrue(texts(detail).containsAll(Arrays.asList("Green Grocer", "1 Market Street", "030-1001",
				"Fresh fruit and vegetables every morning.")));
	}

	@Test
	public void shopsComeNearestTheLocationFirst()
	{
		// The location is a "latitude,longitude" string; with it set, a different shop sorts
		// first. The finally block resets it to empty so other tests run without a location.
		AppConfig.location = "52.5350,13.4300";
		try
		{
			assertEquals("Poetry Nook", name(shopList(launch(280, 1, "")), 0));
		} finally
		{
			AppConfig.location = "";
		}
	}

	@Test
	public void categoryAndKeywordFilterAndAnEmptyKeywordShowsAllAgain()
	{
		BaseActivity screen = open(null);
		ListView list = shopList(screen);
		clickText(screen, "All categories");
		ListView categories = (ListView) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
		// The category list is the first child of the dialog's content view. A click at position 3
		// with a null view picks Books, which narrows the list to 4 shops.
		categories.performItemClick(null, 3, 3);
		settle();
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(texts(screen).contains("Books"));
		EditText search = (EditText) screen.findViewById(R.id.around_search_edit);
		search.setText("comic");
		clickText(screen, "Search");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Comic Corner", name(list, 0));
		// No shop matches: the server's message, and no rows.
		search.setText("tailor");
		clickText(screen, "Search");
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("No shops found for tailor"));
		assertEquals(0, list.getChildCount());
		// With no match, the server's message shows, no rows are left and the loading flag is
		// cleared.
		assertFalse(WeShopAroundView.isLoading((WeShopAroundView) screen.contentLayout.getChildAt(0)));
		search.setText("");
		settle();
		// Clearing the text reloads the category's 4 shops without pressing Search.
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void commentsToggleToMineAndASentCommentOrReplyComesFirst()
	{
		BaseActivity screen = open("Green Grocer comments");
		WeShopCommentListView view = (WeShopCommentListView) screen.contentLayout.getChildAt(0);
		assertEquals(2, WeShopCommentListView.getComments(view).size());
		// None of the user's own yet: the toast, the progress closes and the list stays all.
		screen.findViewById(R.id.comment_filter).performClick();
		settle();
		assertEquals("No comments yet.", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog().isShowing());
		assertFalse(WeShopCommentListView.isSelfOnly(view));
		EditText box = WeShopCommentListView.getCommentEdit(view);
		clickText(screen, "Send");
		// An empty comment is refused with a dialog before anything is sent.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Please write a comment"));
		box.setText("Nice shop");
		clickText(screen, "Send");
		assertEquals("Nice shop", comment(view, 0).content);
		// Tapping the comment at position 1 fills the box with a reply prefix naming that
		// comment's author.
		WeShopCommentListView.getPager(view).performItemClick(null, 1, 1);
		assertEquals("Reply to anna: ", box.getText().toString());
		box.append("thanks");
		clickText(screen, "Send");
		assertEquals("Reply to anna: thanks", comment(view, 0).content);
		// 2 comments at first, plus the sent comment and the sent reply, makes 4.
		assertEquals(4, WeShopCommentListView.getComments(view).size());

		screen.findViewById(R.id.comment_filter).performClick();
		settle();
		// The second toggle now finds the user's own two comments and switches to showing only
		// them.
		assertTrue(WeShopCommentListView.isSelfOnly(view));
		assertEquals(2, WeShopCommentListView.getComments(view).size());
		// Result 222 loads the list shown again; another result doesn't.
		WeShopCommentListView.getComments(view).clear();
		// Request code 60234 with result 222 reloads the self-only list; RESULT_OK leaves the
		// cleared list empty.
		screen.onActivityResult(60234, 222, null);
		settle();
		assertEquals(2, WeShopCommentListView.getComments(view).size());
		assertTrue(WeShopCommentListView.isSelfOnly(view));
		WeShopCommentListView.getComments(view).clear();
		screen.onActivityResult(60234, Activity.RESULT_OK, null);
		settle();
		assertEquals(0, WeShopCommentListView.getComments(view).size());
		// A failed load closes the progress and shows the server's message.
		ActionItem none = new ActionItem();
		none.zid = 282;
		// Shop 99 makes the comment load fail, so the check is that no progress dialog is left
		// showing and that the server's message appears.
		none.actionParam = "CommentType=1&ShopID=99&ItemID=0";
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(from, none, null);
		next(from, BaseActivity.class);
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("No such shop"));
	}

	private static Comment comment(WeShopCommentListView view, int row)
	{
		return (Comment) WeShopCommentListView.getComments(view).get(row);
	}

	@Test
	public void memberActionUpdatesCountAndStatusAndTheHistoryListsTheMessages()
	{
		BaseActivity screen = open("Member center");
		assertTrue(texts(screen).containsAll(Arrays.asList("Members: 41", "Not joined yet")));
		clickText(screen, "Join");
		assertTrue(texts(screen).containsAll(Arrays.asList("Members: 42", "Joined")));
		// A second join is refused by the server: nothing changes.
		clickText(screen, "Join");
		assertTrue(texts(screen).contains("Members: 42"));
		clickText(screen, "Refresh");
		// Searches the joined string of all texts, so the message may be part of a longer text.
		assertTrue(texts(screen).toString().contains("Welcome, member!"));
		clickText(screen, "Message history");
		BaseActivity history = next(screen, BaseActivity.class);
		assertTrue(texts(history).containsAll(Arrays.asList("Strawberry week  May 2\nAll strawberries 20% off for members.",
				"Welcome  Apr 20\nOur club has started.")));
	}

	@Test
	public void aShakeShowsACardWhoseTapRunsItsActionAndAFailedShakeSaysSo()
	{
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		// The accelerometer is added before launch so the screen can find one when it registers
		// its listener.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity screen = launch(285, 1, "");
		shake(sensors);
		assertTrue(texts(screen).contains("5% off today"));
		clickText(screen, "5% off today");
		assertEquals("Green Grocer", ((AroundShop) next(screen, BaseActivity.class).getIntent()
				.getSerializableExtra("AroundShop")).name);

		// actionId 9 sets up the shake that fails.
		launch(285, 9, "");
		shake(sensors);
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Shake failed. Please try again."));
	}

	private static void shake(SensorManager sensors)
	{
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 25, 25, 25 }).build());
		settle();
	}

	@Test
	public void shopDetailDialsItsPhoneLoadsItsPageAndFollowsItsLinks()
	{
		BaseActivity detail = launch(281, 1, "1");
		WeShopAroundDetailView view = (WeShopAroundDetailView) detail.contentLayout.getChildAt(0);
		// sourceId "1" makes the detail web view load the shop's own page.
		assertTrue(shadowOf(WeShopAroundDetailView.getWebView(view)).getLastLoadedUrl().endsWith("/web/shop1.html"));
		detail.findViewById(R.id.shop_phone).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:030-1001", dial.getDataString());
		// A link to a group opens the group's first screen.
		assertTrue(shadowOf(WeShopAroundDetailView.getWebView(view)).getWebViewClient()
				.shouldOverrideUrlLoading(WeShopAroundDetailView.getWebView(view), "actiongroup:80"));
		settle();
		assertEquals(280, ((ActionItem) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).zid);

		BaseActivity noPhone = launch(281, 1, "3");
		assertTrue(texts(noPhone).contains("No phone number"));
		noPhone.findViewById(R.id.shop_phone).performClick();
		// Shop 3 has no phone number, so the dial button starts nothing.
		assertNull(shadowOf(noPhone).getNextStartedActivity());
	}
}
