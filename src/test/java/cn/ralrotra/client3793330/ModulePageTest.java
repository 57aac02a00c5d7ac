/*
 * Drives the module pages, the HTML-mode screen and the web-app screen under Robolectric, reaching
 * each one from the home menu or through a direct ActionLauncher call, then checks what it shows
 * and what it starts. The helpers chain together: openPages clicks the "Pages" group on the home
 * screen, open clicks a named tab on the screen that follows, launch fires an action by zid, and
 * wait advances the main looper's clock to run timed work such as ads. Tests that stop the shared
 * server to force a failure start it again in a finally block, so later steps and tests still
 * reach it.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3793330.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.GalleryView;
import unnamed.ActionLauncher;
import unnamed.SearchBoxView;

/** Module pages (W1), HTML mode (W2) and the web app (W3). */
public class ModulePageTest extends AppTestBase
{
	/**
	 * Searches depth-first and returns the first view of the given type, testing the root before
	 * its children in child order. It returns null when nothing in the tree matches. A view that
	 * is not a ViewGroup ends the recursion after its own instance check.
	 */
	private static <T extends View> T find(View root, Class<T> type)
	{
		if (type.isInstance(root))
		{
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
		{
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/** The home menu's group "Pages": its first item, the module page "Our page", with the others as tabs. */
	private static BaseActivity openPages()
	{
		main home = start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
		GridView groups = (GridView) home.findViewById(R.id.home_groups);
		int n = 0;
		// Stops at the first group titled "Pages". There is no upper bound, so the menu must
		// contain that group.
		while (!((unnamed.ActionGroup) groups.getAdapter().getItem(n)).title.equals("Pages"))
		{
			n++;
		}
		// Passes a view the adapter builds for position n, with n as both position and id, so the
		// click does not depend on the grid having laid out its children.
		groups.performItemClick(groups.getAdapter().getView(n, null, groups), n, n);
		settle();
		return next(home, BaseActivity.class);
	}

	private static <T extends Activity> T open(Activity from, String tab, Class<T> screen)
	{
		// Every touchable in the tab bar is cast to Button, and every button with the matching
		// text is clicked, not only the first.
		for (View view : from.findViewById(R.id.base_tabs).getTouchables())
		{
			if (((Button) view).getText().toString().equals(tab))
			{
				view.performClick();
			}
		}
		settle();
		// A null screen type means no new screen is expected, as with the "Old page" tab, which
		// answers with a dialog.
		return screen == null ? null : next(from, screen);
	}

	private static <T extends Activity> T launch(Activity from, int zid, Class<T> screen)
	{
		// Only zid and actionId 1 are set; every other field of the action keeps its default.
		ActionItem action = new ActionItem();
		action.zid = zid;
		action.actionId = 1;
		ActionLauncher.launch(from, action, null);
		settle();
		return next(from, screen);
	}

	private static void wait(int seconds)
	{
		// idleFor moves the paused main looper's clock forward and runs delayed posts that fall
		// due in that span; settle then flushes whatever they posted. For example, wait(16) runs
		// timers of up to 16 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		settle();
	}

	private static void touch(View view, int action, float y)
	{
		// Down time and event time are both now, x is fixed at 10 and meta state is 0. A DOWN at y
		// 10 followed by a MOVE at y 60 forms a 50-pixel drag.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void modulePageShowsItsBlocksAndItsLinksRun()
	{
		BaseActivity page = openPages();
		assertTrue(texts(page).containsAll(Arrays.asList("Our page", "The shop opens on Sunday", "Shoes", "North",
				"Opening hours", "Call us", "Search news")));
		GalleryView gallery = find(page.contentLayout, GalleryView.class);
		gallery.gallery.setSelection(2);
		// The gallery tells its listener after a layout pass, which may take a few rounds.
		for (int i = 0; i < 20 && gallery.pointView.getPageIndex() != 2; i++)
		{
			settle();
		}
		// Fails here if 20 settle rounds were not enough for the index to reach 2.
		assertEquals(2, gallery.pointView.getPageIndex());
		assertTrue(gallery.pointView.isShown());
		// A row made for the third news item and bound to the second shows the second's stripe.
		ListAdapter rows = find(page.contentLayout, ListView.class).getAdapter();
		View fresh = rows.getView(1, null, null), reused = rows.getView(1, rows.getView(2, null, null), null);
		// The second row is bound into a view first made for position 2, so equal colours show
		// that binding resets the stripe instead of keeping the reused row's colour.
		assertEquals(((ColorDrawable) fresh.getBackground()).getColor(), ((ColorDrawable) reused.getBackground()).getColor());

		// The first visible row opens a screen whose ActionItem extra is titled "Latest news".
		find(page.contentLayout, ListView.class).getChildAt(0).performClick();
		settle();
		assertEquals("Latest news", ((ActionItem) next(page, BaseActivity.class).getIntent()
				.getSerializableExtra("ActionItem")).title);

		SearchBoxView search = find(page.contentLayout, SearchBoxView.class);
		search.editText.setText("summer");
		// Sending IME_ACTION_SEARCH acts like the keyboard's search key; the result screen must
		// list both summer items and leave out the unrelated notice.
		search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		List<String> found = texts(next(page, BaseActivity.class));
		assertTrue(found.containsAll(Arrays.asList("Summer collection is in", "Summer sale starts")));
		assertFalse(found.contains("The shop opens on Sunday"));
	}

	@Test
	public void htmlModulePageRenders()
	{
		BaseActivity about = open(openPages(), "About the shop", BaseActivity.class);
		WebView web = find(about.contentLayout, WebView.class);
		assertEquals(View.VISIBLE, web.getVisibility());
		// The shadow records the HTML passed to loadDataWithBaseURL, so the check reads the data
		// itself rather than a loaded URL.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("A family shop since 1990."));
	}

	@Test
	public void moduleFailuresOfferTheirWays()
	{
		BaseActivity page = openPages();
		open(page, "Old page", null);
		assertEquals("No such page", shadowOf((AlertDialog) dialog()).getTitle());
		// The missing page's dialog offers the two other pages plus OK, in that order.
		assertEquals("[Our page, News, OK]", Arrays.toString(shadowOf((AlertDialog) dialog()).getItems()));

		// A refresh that throws offers Retry and Exit; Retry draws the page again.
		ModulePageView view = find(page.contentLayout, ModulePageView.class);
		// With the server down, the refresh request fails. The finally block starts the server
		// again on port 8090 even if the click throws, so Retry succeeds.
		server.stop();
		try
		{
			find(page.findViewById(R.id.base_header_right), Button.class).performClick();
			settle();
		} finally
		{
			server = stub.StandInServer.start(8090);
		}
		AlertDialog error = (AlertDialog) dialog();
		assertEquals("Exit", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// After Retry, the loading flag must be cleared and the blocks drawn again.
		assertFalse(ModulePageView.isLoading(view));
		assertTrue(texts(page).contains("Shoes"));

		// A refresh that the server refuses lists its actions and Retry.
		Intent intent = new Intent(page.getIntent());
		ActionItem gone = (ActionItem) intent.getSerializableExtra("ActionItem");
		// Copies the page's intent with actionId changed to 9, so the refresh of this new page
		// takes the server's refusal path.
		gone.actionId = 9;
		BaseActivity old = start(BaseActivity.class, intent.putExtra("ActionItem", gone));
		find(old.findViewById(R.id.base_header_right), Button.class).performClick();
		settle();
		assertEquals("[Our page, News, Retry]", Arrays.toString(shadowOf((AlertDialog) dialog()).getItems()));
	}

	@Test
	public void htmlModeWithToolbarFloatingButtonsBridgeAndBackKey()
	{
		HtmlModeActivity html = open(openPages(), "Shop on the web", HtmlModeActivity.class);
		WebView web = html.webView;
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/mode.html"));
		assertEquals(View.VISIBLE, html.findViewById(R.id.html_toolbar).getVisibility());
		assertTrue(HtmlModeActivity.isAdLoaded(html));
		wait(16);
		// The ad is loaded at first and hidden once 16 seconds have passed.
		assertEquals(View.GONE, HtmlModeActivity.getAdView(html).getVisibility());

		// The hide button collapses the floating buttons; a drag moves them and leaves them open.
		View hide = html.findViewById(R.id.html_share);
		touch(hide, MotionEvent.ACTION_DOWN, 10);
		touch(hide, MotionEvent.ACTION_UP, 10);
		// A tap, down and up at the same y, hides the button and leaves the menu visible; touching
		// the web view brings the button back.
		assertEquals(View.GONE, hide.getVisibility());
		assertEquals(View.VISIBLE, html.findViewById(R.id.html_menu).getVisibility());
		touch(web, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.VISIBLE, hide.getVisibility());
		touch(hide, MotionEvent.ACTION_DOWN, 10);
		touch(hide, MotionEvent.ACTION_MOVE, 60);
		touch(hide, MotionEvent.ACTION_UP, 60);
		// Down at y 10 and up at y 60 counts as a drag, so the button stays visible.
		assertEquals(View.VISIBLE, hide.getVisibility());

		// The page's bridge runs a menu action.
		((JavascriptInterface) shadowOf(web).getJavascriptInterface("zhuievent")).open("action:0");
		settle();
		assertEquals("News", ((ActionItem) shadowOf(html).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		// Back walks the page's history, then the second press quits.
		shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory("http://127.0.0.1:8090/web/mode2.html");
		html.findViewById(R.id.html_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		html.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(html.isFinishing());
		// A null key event is passed; the first back press keeps the screen and the second
		// finishes it.
		html.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(html.isFinishing());
	}

	@Test
	public void htmlModeFullScreenHasNoToolbar()
	{
		HtmlModeActivity html = open(openPages(), "Web full screen", HtmlModeActivity.class);
		assertEquals(View.GONE, html.findViewById(R.id.html_toolbar).getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, html.getRequestedOrientation());
		// The full-screen window flag is tested as a bit in the window attributes.
		assertTrue((html.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void webAppShowsItsAdOncePerIntervalThenItsStartUrl()
	{
		// Removing LastAdvPopupDate from the "login" preferences makes the ad due no matter when
		// it last showed.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().remove("LastAdvPopupDate").commit();
		BaseActivity page = openPages();
		PhoneGap gap = open(page, "Web app", PhoneGap.class);
		WebView web = find(PhoneGap.getRootView(gap), WebView.class);
		assertEquals(View.VISIBLE, gap.advLayout.getVisibility());
		// The start URL is not loaded while the ad shows; after 16 seconds the ad is gone and the
		// URL is loaded.
		assertNull(shadowOf(web).getLastLoadedUrl());
		wait(16);
		assertEquals(View.GONE, gap.advLayout.getVisibility());
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/app.html"));

		// Back on the page, its tab opens the web app again.
		new android.app.Instrumentation().callActivityOnRestart(page);
		PhoneGap again = open(page, "Web app", PhoneGap.class);
		assertNull(again.advLayout);
		assertTrue(shadowOf(find(PhoneGap.getRootView(again), WebView.class)).getLastLoadedUrl().endsWith("/web/app.html"));

		// Past the interval the ad shows again, and a touch closes it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().remove("LastAdvPopupDate").commit();
		// Fires zid 612 directly, and a touch closes the ad before its timer runs out.
		PhoneGap third = launch(page, 612, PhoneGap.class);
		touch(third.advLayout, MotionEvent.ACTION_DOWN, 10);
		settle();
		assertEquals(View.GONE, third.advLayout.getVisibility());
		assertTrue(shadowOf(find(PhoneGap.getRootView(third), WebView.class)).getLastLoadedUrl().endsWith("/web/app.html"));
	}
}
