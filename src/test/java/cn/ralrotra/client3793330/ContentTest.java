/*
 * Walks the content pages as a user would: HTML pages, a product page, a feed, a person page, an
 * inner web page and the media player. open taps a home-grid group by title and then a tab, if one
 * is named. click finds a view by text or content description and climbs to the nearest parent
 * with a click listener. link hands a URL to the page's WebViewClient as a tap would. Rendered
 * HTML is read back from the WebView shadow's last loadDataWithBaseURL call. Failure paths stop
 * the shared server, trigger a load, bring the server back with restart and only then press the
 * error dialog's button, so a retry reaches a live server.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;
import cn.ralrotra.client3793330.view.InnerWebView;
import unnamed.ActionGroup;

/** Content pages: C1 to C6. */
public class ContentTest extends AppTestBase
{
	/** The home screen's group of that title, as the user taps it; then its tab, if one is named. */
	private static BaseActivity open(String group, String tab)
	{
		// An explicit launcher intent; start waits until the home groups have loaded.
		main home = start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
		GridView groups = (GridView) home.findViewById(R.id.home_groups);
		int i = 0;
		// Steps through the grid's adapter until the group with that title.
		while (!((ActionGroup) groups.getAdapter().getItem(i)).title.equals(group))
		{
			i++;
		}
		groups.performItemClick(groups.getAdapter().getView(i, null, groups), i, i);
		settle();
		BaseActivity page = next(home, BaseActivity.class);
		// With a tab named, the page returned is the one the tab opens, not the group page.
		return tab == null ? page : click(page, tab, BaseActivity.class);
	}

	/** The view with this text (or description), clicked; the screen it opens. */
	private static <T extends Activity> T click(Activity from, String text, Class<T> type)
	{
		// views lists the root first and then each subtree depth-first, so the first match in tree
		// order wins.
		for (View view : views(from.getWindow().getDecorView()))
		{
			if (text.equals(view.getContentDescription()) || view instanceof android.widget.TextView
					&& text.equals(((android.widget.TextView) view).getText().toString()))
			{
				// Climbs the parents until one has a click listener, since the text view itself
				// may have none.
				while (!view.hasOnClickListeners())
				{
					view = (View) view.getParent();
				}
				view.performClick();
				settle();
				// A null type means the click stays on the same page and nothing started is
				// checked.
				return type == null ? null : next(from, type);
			}
		}
		throw new AssertionError("no " + text);
	}

	private static java.util.List<View> views(View root)
	{
		java.util.List<View> all = new java.util.ArrayList<View>();
		all.add(root);
		for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++)
		{
			all.addAll(views(((android.view.ViewGroup) root).getChildAt(i)));
		}
		return all;
	}

	private static String html(Activity page, int id)
	{
		// The data of the last loadDataWithBaseURL call, not the last loaded URL.
		return shadowOf((WebView) page.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/** A link of the page, as the user taps it. */
	private static boolean link(Activity page, String url)
	{
		WebView web = (WebView) page.findViewById(R.id.content_webview);
		// The return value tells whether the client took the link itself instead of leaving the
		// load to the WebView.
		boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
		settle();
		return handled;
	}

	/** The server back after a stop; its port frees a moment after. */
	private static void restart()
	{
		// Up to 21 tries, settling between them; the 21st failure is thrown.
		for (int i = 0;; i++)
		{
			try
			{
				server = stub.StandInServer.start(8090);
				return;
			} catch (IllegalStateException e)
			{
				if (i == 20)
				{
					throw e;
				}
				settle();
			}
		}
	}

	/** The showing dialog's button. */
	private static void press(int which)
	{
		((AlertDialog) dialog()).getButton(which).performClick();
		settle();
	}

	private static void menu(BaseActivity page, String title)
	{
		// openOptionsMenu builds the menu; performIdentifierAction runs an item as though
		// selected.
		page.openOptionsMenu();
		Menu menu = shadowOf(page).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
		{
			if (menu.getItem(i).getTitle().toString().equals(title))
			{
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
				settle();
				return;
			}
		}
		throw new AssertionError("no menu entry " + title);
	}

	@Test
	public void contentPageShowsTheServersHtmlRunsItsLinksAndWalksItsHistory()
	{
		BaseActivity page = open("Discover", null);
		assertEquals("Our story", page.titleText.getText().toString());
		assertTrue(html(page, R.id.content_webview).contains("We make bags by hand"));
		// The server's script is left out by default; "Show original page" later brings it back.
		assertFalse(html(page, R.id.content_webview).contains("<script>"));
		// The part's NavID stays with the page, which lacks that part.
		link(page, "reload:navid=hours");
		// The hours link made a history entry, so Back from the visit part returns to the hours
		// text and Forward to "Visit us".
		link(page, "reload:url=visit");
		assertTrue(html(page, R.id.content_webview).contains("12 Market Street"));
		click(page, "Back", null);
		assertTrue(html(page, R.id.content_webview).contains("Every day from 9:00"));
		click(page, "Forward", null);
		assertEquals("Visit us", page.titleText.getText().toString());
		link(page, "action:1");
		// action:1 opens the tote's page.
		assertEquals("Canvas tote", next(page, BaseActivity.class).titleText.getText().toString());
		link(page, "actiongroup:21");
		// actiongroup:21 opens a page given a WebUrl extra.
		assertTrue(next(page, BaseActivity.class).getIntent().hasExtra("WebUrl"));
		// A link with no number or a negative index is ignored.
		assertTrue(link(page, "action:-1") && link(page, "actiongroup:x"));
	}

	@Test
	public void menuEntriesReloadThePageWithTheirSetting()
	{
		BaseActivity page = open("Discover", null);
		// The slide menu's entry after home is the page's menu.
		assertEquals(102, ((unnamed.ActionItem) ((android.widget.ListView) page.slidingMenu.getChildAt(0)).getAdapter().getItem(1)).menuType);
		menu(page, "Night mode");
		assertTrue(html(page, R.id.content_webview).contains("background:#000"));
		menu(page, "Show original page");
		assertTrue(html(page, R.id.content_webview).contains("<script>"));
		menu(page, "Hide images");
		assertTrue(html(page, R.id.content_webview).contains("img{display:none}"));
		menu(page, "Text size");
		// Item 2 is the third size in the list, which the page renders as 22px.
		shadowOf((AlertDialog) dialog()).clickOnItem(2);
		settle();
		assertTrue(html(page, R.id.content_webview).contains("font-size:22px"));
		menu(page, "Open in browser");
		// The browser intent carries the page's web address, ZID 310 and ActionID 1.
		assertTrue(shadowOf(page).getNextStartedActivity().getDataString().contains("/content/Web.aspx?ZID=310&ActionID=1"));
	}

	@Test
	public void failedLoadShowsTheServersActionsAndRetryLoadsAgain()
	{
		BaseActivity page = open("Discover", null);
		// The members part fails to load, and the failure dialog lists the server's actions,
		// Canvas tote first.
		link(page, "reload:url=members");
		AlertDialog failure = (AlertDialog) dialog();
		assertEquals("Canvas tote", failure.getListView().getAdapter().getItem(0));
		shadowOf(failure).clickOnItem(1);
		settle();
		// Picking item 1 leads to a different dialog showing.
		assertTrue(dialog() != failure);
		// With the server down the visit part fails; once the server is back, the positive button
		// retries and loads it.
		server.stop();
		link(page, "reload:url=visit");
		restart();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(html(page, R.id.content_webview).contains("12 Market Street"));
	}

	@Test
	public void productPageShowsItsPartsOpensTheAlbumSharesAndReloads()
	{
		BaseActivity product = open("Discover", "Leather bag");
		assertTrue(texts(product).containsAll(java.util.Arrays.asList("Leather bag", "¥ 680", "¥ 890", "Buy now",
				"Gift wrapping", "Our story", "Buy the tote too and save 10%", "Canvas tote", "Wallet")));
		product.findViewById(R.id.detail_thumb).performClick();
		// Tapping the thumbnail opens the album with all three pictures.
		assertEquals(3, next(product, AlbumActivity.class).getIntent().getStringArrayExtra("piclist").length);
		product.findViewById(R.id.detail_share).performClick();
		ShareActivity share = next(product, ShareActivity.class);
		assertTrue(texts(share).contains("Leather bag"));
		share.findViewById(R.id.share_send).performClick();
		// The send wraps the share intent in a chooser, so the text is read from its EXTRA_INTENT.
		Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/content/Web.aspx?ZID=310&ActionID=2"));
		assertTrue(texts(click(product, "Canvas tote", BaseActivity.class)).contains("Sold out"));
		// The product view is the first child of contentLayout; a load-more that fails and is
		// retried must leave it no longer loading.
		CommodityDetailPageView view = (CommodityDetailPageView) product.contentLayout.getChildAt(0);
		server.stop();
		product.loadMoreCallback.onLoadMore();
		settle();
		restart();
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(CommodityDetailPageView.isLoading(view));
	}

	@Test
	public void weiboAndPersonPagesRenderAndLoadMore()
	{
		BaseActivity feed = open("Discover", "Shop feed");
		assertTrue(html(feed, R.id.detail_webview).contains("The spring bags are in!"));
		click(feed, "Refresh", null);
		// Refresh loads the feed again, which now reports two reads.
		assertTrue(html(feed, R.id.detail_webview).contains("Read 2 times"));
		BaseActivity person = click(feed, "Our designer", BaseActivity.class);
		// The person page starts without the works list; More loads the next part, with the years
		// shown.
		assertFalse(html(person, R.id.detail_webview).contains("Wallet"));
		click(person, "More", null);
		assertTrue(html(person, R.id.detail_webview).contains("Anna draws every bag"));
		assertTrue(html(person, R.id.detail_webview).contains("Wallet (2023)"));
		server.stop();
		click(person, "More", null);
		restart();
		// The negative button of the failure dialog closes the person page.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(person.isFinishing());
	}

	@Test
	public void innerWebPageKeepsHistoryAndAnswersThePagesRequests()
	{
		BaseActivity page = open("Web and media", null);
		// The inner web view is the first child of contentLayout and starts at the web address of
		// ZID 310, ActionID 1.
		InnerWebView web = (InnerWebView) page.contentLayout.getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/content/Web.aspx?ZID=310&ActionID=1"));
		shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "http://127.0.0.1:8090/a", false);
		shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "http://127.0.0.1:8090/b", false);
		// Back goes from b to a, the previous visited entry.
		web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertEquals("http://127.0.0.1:8090/a", shadowOf(web).getLastLoadedUrl());
		final Uri[] picked = new Uri[1];
		((MyWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser((ValueCallback) uri -> picked[0] = (Uri) uri, "image/*", "");
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://photo/1")));
		assertEquals("content://photo/1", String.valueOf(picked[0]));
		final boolean[] allowed = new boolean[1];
		shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1",
				(origin, allow, retain) -> allowed[0] = allow);
		// The positive button of the prompt grants the location request.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(allowed[0]);
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8090/media/tune.wav", "", "", "audio/wav", 0);
		// Confirming the download opens the file's address in another activity.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("/media/tune.wav"));
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndCloses()
	{
		// Every source reports 8000 ms, so seeking to 50 on the bar lands at 4000 ms, half the
		// length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
		BaseActivity group = open("Web and media", null);
		MediaPlayerActivity player = click(group, "Shop tune", MediaPlayerActivity.class);
		// Once prepared, the loading view is gone, the player plays and the time shows.
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getTimeText(player).getVisibility());
		// The play button pauses while playing.
		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		SeekBar bar = (SeekBar) player.findViewById(R.id.media_seek);
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		settle();
		assertEquals(4000, MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition());
		// The close button finishes the player.
		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}
}
