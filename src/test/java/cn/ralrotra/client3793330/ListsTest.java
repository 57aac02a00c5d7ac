/*
 * Robolectric tests open each list screen kind through ActionLauncher by a zid and actionId pair,
 * then check item counts, paging, reloads and the server's failure dialogs. Loads finish off the
 * main thread, so waitFor and assertSoon repeat settle until the expected state appears or a round
 * limit is hit. scrollToEnd selects the last data row, which is what makes a list fetch its next
 * page; for example a first page of 8 grows to 10. In these tests actionId 9 is the failing case
 * of each list kind, and dialogItems reads its dialog's entries.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3793330.component.XListView;
import cn.ralrotra.client3793330.view.CListFullView;
import cn.ralrotra.client3793330.view.CListGalleryView;
import cn.ralrotra.client3793330.view.CListGridView;
import cn.ralrotra.client3793330.view.CListView;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.ActionLauncher;

/** Lists: L1 to L6, with their paging and failure paths. */
public class ListsTest extends AppTestBase
{
	/** The list screen ActionLauncher opens for the action zid/actionId. */
	private static BaseActivity open(int zid, int actionId, String param)
	{
		// A fresh, set-up Activity is the launch context, so the activity it started is the list
		// screen and nothing else.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem action = new ActionItem();
		action.zid = zid;
		action.actionId = actionId;
		action.actionParam = param;
		ActionLauncher.launch(from, action, null);
		return next(from, BaseActivity.class);
	}

	/**
	 * Pre-order search: the root itself first, then the first match in child order, whatever its
	 * visibility. Returns null when nothing matches.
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

	/** The user scrolls a list or grid to its last row. */
	private static void scrollToEnd(AbsListView list)
	{
		// count - 1 - footers is the last data row of a ListView, past any footer; a GridView has
		// no footers, so it is count - 1. With 8 rows and one footer, count is 9 and row 7 is
		// selected.
		list.setSelection(list.getCount() - 1 - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0));
		settle();
	}

	/** Lets the app run until the condition holds: its threads may still be fetching. */
	private static void waitFor(BooleanSupplier done)
	{
		// At most 40 settle rounds. If the condition never holds the loop simply ends, and the
		// caller's own assertion reports the failure.
		for (int i = 0; i < 40 && !done.getAsBoolean(); i++)
		{
			settle();
		}
	}

	private static void assertSoon(int expected, IntSupplier actual)
	{
		waitFor(() -> actual.getAsInt() == expected);
		// The value is read once more so that a failure message shows the count last seen.
		assertEquals(expected, actual.getAsInt());
	}

	/** The entries of the list dialog that shows (a view's failure dialog). */
	private static String dialogItems()
	{
		// Waits for a dialog that has list items, since the failure dialog can appear after the
		// fetch returns. The items print in Arrays.toString form, such as [Contact, Retry].
		waitFor(() -> dialog() instanceof AlertDialog && shadowOf((AlertDialog) dialog()).getItems() != null);
		return Arrays.toString(shadowOf((AlertDialog) dialog()).getItems());
	}

	@Test
	public void plainListFromTheMenuPagesOnScroll()
	{
		main home = start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
		GridView groups = (GridView) home.findViewById(R.id.home_groups);
		int lists = 0;
		// The scan assumes a group titled Lists is among the adapter's items.
		while (!((ActionGroup) groups.getAdapter().getItem(lists)).title.equals("Lists"))
		{
			lists++;
		}
		groups.performItemClick(groups.getAdapter().getView(lists, null, groups), lists, lists);
		settle();
		BaseActivity screen = next(home, BaseActivity.class);
		CListView view = find(screen.contentLayout, CListView.class);
		// The first page gives 8 rows; scrolling to the end loads the second page, which brings
		// the count to 10 and the page number to 2.
		assertSoon(8, () -> CListView.getListAdapter(view).getCount());
		assertTrue(texts(screen).containsAll(Arrays.asList("Saved items", "Leather bag", "My notes")));
		scrollToEnd(find(view, AbsListView.class));
		assertSoon(10, () -> CListView.getListAdapter(view).getCount());
		assertEquals(2, CListView.getPage(view));
	}

	@Test
	public void plainListReloadsOnReturnForAction261AndDeletesToItsEmptyView()
	{
		BaseActivity screen = open(261, 1, "");
		CListView view = find(screen.contentLayout, CListView.class);
		assertSoon(2, () -> CListView.getListAdapter(view).getCount());
		// The current data object is kept so a reload can be seen by identity: after a reload the
		// view holds another object.
		Object before = CListView.getListData(view);
		// Drains the starts already queued, so the next one read is the one caused by the row
		// click.
		while (shadowOf(screen).getNextStartedActivityForResult() != null)
		{
			// the starts so far
		}
		find(view, AbsListView.class).getChildAt(0).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("Buying guide", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		// Returning from the opened action, even cancelled, makes this list (zid 261) load again,
		// still with 2 rows.
		shadowOf(screen).receiveResult(opened, Activity.RESULT_CANCELED, null);
		waitFor(() -> CListView.getListData(view) != before);
		assertSoon(2, () -> CListView.getListAdapter(view).getCount());

		// Each delete asks for confirmation, and the positive button removes one row: 2 to 1, then
		// 1 to 0. After that the empty view shows its text.
		for (int left = 1; left >= 0; left--)
		{
			find(view, AbsListView.class).getChildAt(0).findViewById(R.id.clist_delete).performClick();
			((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertSoon(left, () -> CListView.getListAdapter(view).getCount());
		}
		assertEquals(View.VISIBLE, CListView.getEmptyView(view).getVisibility());
		assertTrue(texts(screen).contains("Nothing here yet."));
	}

	@Test
	public void fullListPagesRefreshesAndShowsAFailedStatusWithRetry()
	{
		BaseActivity screen = open(272, 1, "");
		CListFullView view = find(screen.contentLayout, CListFullView.class);
		// 8 cards, 10 after a scroll, and back to 8 when the header's right button reloads from
		// the first page.
		assertSoon(8, () -> CListFullView.getCardList(view).size());
		scrollToEnd(CListFullView.getListView(view));
		assertSoon(10, () -> CListFullView.getCardList(view).size());
		find(screen.findViewById(R.id.base_header_right), Button.class).performClick();
		assertSoon(8, () -> CListFullView.getCardList(view).size());

		BaseActivity rows = open(272, 2, "");
		waitFor(() -> texts(rows).contains("The shop is closed on 1 June."));
		assertTrue(texts(rows).contains("The shop is closed on 1 June."));

		// actionId 9 fails. The dialog lists the server's action plus Retry, the message also
		// shows on the screen, and loading is no longer flagged.
		BaseActivity failed = open(272, 9, "");
		assertEquals("[Opening hours, Retry]", dialogItems());
		assertTrue(texts(failed).contains("The list is closed for stocktaking"));
		assertFalse(CListFullView.isLoading(find(failed.contentLayout, CListFullView.class)));
		AlertDialog first = (AlertDialog) dialog();
		// Item 1 is Retry. A new dialog object with items has to appear, meaning the load ran
		// again and failed again.
		shadowOf(first).clickOnItem(1);
		waitFor(() -> dialog() != first && shadowOf((AlertDialog) dialog()).getItems() != null);
		assertEquals("[Opening hours, Retry]", dialogItems());
	}

	@Test
	public void gridFiltersByImageAndCategoryPagesAndShowsAFailedStatus()
	{
		BaseActivity screen = open(273, 1, "");
		CListGridView view = find(screen.contentLayout, CListGridView.class);
		// Two image filters load first. Tapping the first grid cell loads 6 cards, and a scroll
		// adds a page of 2.
		assertSoon(2, () -> CListGridView.getImageItems(view).size());
		assertTrue(texts(screen).containsAll(Arrays.asList("Bags", "Shoes")));
		GridView grid = CListGridView.getGridView(view);
		grid.getChildAt(0).performClick();
		assertSoon(6, () -> CListGridView.getCardItems(view).size());
		scrollToEnd(grid);
		assertSoon(8, () -> CListGridView.getCardItems(view).size());

		((GridView) view.getChildAt(1)).getChildAt(1).findViewById(R.id.aclass).performClick();
		// Picking category row 1 by its aclass view reloads to 2 cards and moves the selected
		// index to 1.
		assertSoon(2, () -> CListGridView.getCardItems(view).size());
		assertEquals(1, CListGridView.getSelectedIndex(view));

		open(273, 9, "");
		assertEquals("[Contact, Retry]", dialogItems());
	}

	@Test
	public void galleryFiltersSwipesToTheNextPageAndShowsAFailedStatus()
	{
		BaseActivity screen = open(275, 1, "");
		CListGalleryView view = find(screen.contentLayout, CListGalleryView.class);
		Gallery gallery = CListGalleryView.getGallery(view);
		assertSoon(2, () -> CListGalleryView.getImageItems(view).size());
		// Tapping filter 0's view loads 3 cards; selecting gallery position 2 loads one more page,
		// reaching 4.
		gallery.getAdapter().getView(0, null, gallery).performClick();
		assertSoon(3, () -> CListGalleryView.getCardItems(view).size());
		assertTrue(texts(screen).contains("¥59.00"));
		gallery.setSelection(2);
		assertSoon(4, () -> CListGalleryView.getCardItems(view).size());

		// Category row 1 reloads the cards with Wallet first.
		find(view, GridView.class).getChildAt(1).findViewById(R.id.aclass).performClick();
		waitFor(() -> ((CardItem) CListGalleryView.getCardItems(view).get(0)).title.equals("Wallet"));
		assertEquals("Wallet", ((CardItem) CListGalleryView.getCardItems(view).get(0)).title);
		// A category row that showed a level icon, bound to a category of another level, shows none.
		ListAdapter bar = find(view, GridView.class).getAdapter();
		((ActionItem) bar.getItem(1)).iconType = 0;
		// Row 0's view is passed as the convertView when row 1 is bound.
		assertNull(((ImageView) bar.getView(1, bar.getView(0, null, null), null).findViewById(R.id.level)).getDrawable());

		BaseActivity failed = open(275, 9, "");
		assertEquals("[Opening hours, Retry]", dialogItems());
		assertFalse(CListGalleryView.isLoading(find(failed.contentLayout, CListGalleryView.class)));
	}

	@Test
	public void productListPagesToItsLastPageAndOpensAProduct()
	{
		BaseActivity screen = open(276, 1, "list=all");
		XListView list = find(screen.contentLayout, XListView.class);
		// The adapter counts one row besides the products: 20 products on the first page, 22 after
		// the scroll, and that second page is the last.
		assertSoon(20 + 1, () -> list.getAdapter().getCount());
		assertTrue(texts(screen).contains("¥59.00"));
		scrollToEnd(list);
		assertSoon(22 + 1, () -> list.getAdapter().getCount());
		assertTrue(list.isLastPage);
		list.getAdapter().getView(0, null, list).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		// The product row's action arrives as the ActionItem extra with zid 310.
		assertEquals(310, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).zid);
	}

	@Test
	public void imageAndTextGridPagesAndReloads()
	{
		BaseActivity screen = open(274, 1, "");
		GridView grid = find(screen.contentLayout, GridView.class);
		assertSoon(8, () -> grid.getAdapter().getCount());
		scrollToEnd(grid);
		assertSoon(10, () -> grid.getAdapter().getCount());
		// The grid goes back to the top before the header refresh, which resets it to the first
		// page's 8 items.
		grid.setSelection(0);
		find(screen.findViewById(R.id.base_header_right), Button.class).performClick();
		assertSoon(8, () -> grid.getAdapter().getCount());
	}
}
