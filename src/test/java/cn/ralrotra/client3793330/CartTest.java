/*
 * Drives the cart and order screens end to end against the test server on port 8090, on a tall
 * screen so lists lay out every row as a child. Screens are reached either from the home grid or
 * by building an ActionItem and handing it to ActionLauncher, then picked up with next. Helpers
 * click a dialog's list item or button by its shown text, tap list rows, and find the first view
 * of a type depth-first. Some tests first log in as the demo user and store the login string in
 * AppConfig.loginString before opening that user's orders. The last test stops the shared server
 * and starts it again, so later tests find it running.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3793330.component.MyRange;
import cn.ralrotra.client3793330.view.WeShopOrderCartView;
import stub.StandInServer;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CartEntry;
import unnamed.CartItemAdapter;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.ActionLauncher;

/** Cart and orders: P6 to P9, with the error paths their screens check (on a tall screen, so lists show whole). */
@Config(qualifiers = "h1000dp")
public class CartTest extends AppTestBase
{
	private static main home()
	{
		// An explicit intent for the launcher activity; start waits until its groups have loaded.
		return start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
	}

	/** The screen ActionLauncher opens for an action. */
	private static <T extends Activity> T launch(Activity from, Class<T> type, int zid, int actionId, String sourceId, String param)
	{
		// Only the fields the tests vary are set; the launch must start an activity of the given
		// type, or next fails.
		ActionItem action = new ActionItem();
		action.zid = zid;
		action.actionId = actionId;
		action.sourceId = sourceId;
		action.actionParam = param;
		action.title = "Screen";
		ActionLauncher.launch(from, action, null);
		settle();
		return next(from, type);
	}

	private static void logInAsDemo(Activity from) throws Exception
	{
		// Goes through the app's own HttpClient and server URL, so the stored string is the one
		// the server hands out for demo.
		AppConfig.loginString = HttpClient.fetch(from, AppConfig.getServerUrl(from, "")
				+ "/passport/UserLogin.aspx?u=demo&p=demo123", 0, false, false).getString("loginStr");
	}

	/** Clicks the text in the showing dialog, or picks its list item of that text. */
	private static void inDialog(String text)
	{
		AlertDialog dialog = (AlertDialog) dialog();
		// A dialog with an item list is searched first; a plain message dialog has no list and
		// falls through to its buttons.
		ListView list = dialog.getListView();
		for (int i = 0; list != null && i < list.getAdapter().getCount(); i++)
		{
			// Each item view is built fresh with getView, and performItemClick runs the list's
			// item listener with that position.
			View item = list.getAdapter().getView(i, null, list);
			if (texts(item).contains(text))
			{
				list.performItemClick(item, i, i);
				settle();
				return;
			}
		}
		// Otherwise the first touchable view whose texts include the text is clicked, unlike
		// clickText, which keeps the last match.
		for (View view : dialog.getWindow().getDecorView().getTouchables())
		{
			if (texts(view).contains(text))
			{
				view.performClick();
				settle();
				return;
			}
		}
		throw new AssertionError("no " + text + " in " + texts(dialog.getWindow().getDecorView()));
	}

	/** Taps the list row that shows the text. */
	private static void row(Activity activity, String text)
	{
		// Only the first ListView found is searched, and only its laid-out children, which is why
		// the class asks for a tall screen.
		ListView list = (ListView) find(activity.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getChildCount(); i++)
		{
			if (texts(list.getChildAt(i)).contains(text))
			{
				list.performItemClick(list.getChildAt(i), i, i);
				settle();
				return;
			}
		}
		throw new AssertionError("no row " + text + " in " + texts(list));
	}

	private static View find(View view, Class<?> type)
	{
		// Depth-first in child order, returning the first match; the loop never starts when the
		// view itself matches, and it is returned directly.
		for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
			{
				return found;
			}
		}
		return type.isInstance(view) ? view : null;
	}

	@Test
	public void cartListsShopsThenItemsWithOffersCountsAndANote()
	{
		main home = home();
		GridView groups = (GridView) home.findViewById(R.id.home_groups);
		int i = 0;
		// Steps through the grid's adapter until the group titled "Cart and orders".
		while (!((ActionGroup) groups.getAdapter().getItem(i)).title.equals("Cart and orders"))
		{
			i++;
		}
		// performItemClick with a freshly built cell mirrors a user's tap on the grid.
		groups.performItemClick(groups.getAdapter().getView(i, null, groups), i, i);
		settle();
		BaseActivity cart = next(home, BaseActivity.class);
		assertTrue(texts(cart).containsAll(Arrays.asList("Green Grocer", "1 Market Street", "Page Turner Books", "3 items")));
		row(cart, "Green Grocer");
		BaseActivity shop = next(cart, BaseActivity.class);
		// "2 pcs  " with its two trailing spaces and "¥4.50" are the exact texts the row shows.
		assertTrue(texts(shop).containsAll(Arrays.asList("Strawberries 500 g", "2 pcs  ", "9.00", "¥4.50", "Only 3 left", "Choose an offer")));
		// The offer chooser: the pick shows its saving.
		clickText(shop, "Choose an offer");
		// Picking the offer updates the shop screen to show its 1.00 saving.
		inDialog("Spend 9.00, save 1.00");
		assertTrue(texts(shop).contains("1.00 off"));
		// The stepper goes no higher than the stock (3); OK sends the count and the cart loads again.
		row(shop, "Apple juice 1 l");
		// Three presses from a count of 2 would pass the stock, so the field must stop at 3.
		for (int n = 0; n < 3; n++)
		{
			inDialog("+");
		}
		assertEquals("3", MyRange.getEditText((MyRange) find(dialog().getWindow().getDecorView(), MyRange.class)).getText().toString());
		// A lone sign in the field leaves the count as it was.
		MyRange.getEditText((MyRange) find(dialog().getWindow().getDecorView(), MyRange.class)).setText("-");
		// OK sends the count of 3, the sign typed in the field notwithstanding.
		inDialog("OK");
		// Three juices now cost 6.60, that is 2.20 each, and the offer still shows.
		assertTrue(texts(shop).containsAll(Arrays.asList("3 pcs  ", "6.60", "1.00 off")));
		((EditText) shop.findViewById(R.id.cart_input)).setText("Ring twice");
		clickText(shop, "Settle");
		BaseActivity order = next(shop, BaseActivity.class);
		// Worked: goods 9.00 strawberries plus 6.60 juice make 15.60, and the 1.00 offer leaves
		// 14.60.
		assertTrue(texts(order).containsAll(Arrays.asList("Goods: 15.60", "Offer: Fruit week -1.00", "Note: Ring twice", "¥14.60")));
		// Two shops' notes: a note row shown again for the other shop keeps to that shop's note.
		ArrayList<CartEntry> shops = new ArrayList<CartEntry>();
		// Shops built from JSON holding only a title, so both notes start empty.
		shops.add(new CartEntry(new JsonNode(new JSONObject(Map.of("title", "A")))));
		shops.add(new CartEntry(new JsonNode(new JSONObject(Map.of("title", "B")))));
		CartItemAdapter adapter = new CartItemAdapter(new WeShopOrderCartView(shop), shops, shop);
		// Shop 0's row is reused for shop 1, as a scrolled list does, so typing writes B's note;
		// rebinding to shop 0 must show A's empty note and leave B's untouched.
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		EditText input = (EditText) row.findViewById(R.id.cart_input);
		input.setText("Back door");
		adapter.getView(0, row, null);
		assertEquals(Arrays.asList("", "", "Back door"), Arrays.asList(shops.get(0).note, input.getText().toString(), shops.get(1).note));
	}

	@Test
	public void shippingAndCouponRecalculateTheTotalAndTheOrderIsPlaced()
	{
		// ShopID 3 with Promotion 31 opens that shop's order directly; 13.00 is the total after
		// the 2.00 offer.
		BaseActivity order = launch(home(), BaseActivity.class, 292, 1, "", "ShopID=3&Promotion=31&Note=");
		assertTrue(texts(order).containsAll(Arrays.asList("Offer: Poetry month -2.00", "¥13.00")));
		clickText(order, "Shipping: Pick up in the shop  0.00");
		inDialog("Delivery  3.00");
		// Worked: 13.00 plus 3.00 delivery is 16.00; the 2.00 coupon then brings it to 14.00.
		assertTrue(texts(order).containsAll(Arrays.asList("Shipping: Delivery  3.00", "¥16.00")));
		clickText(order, "Coupon: No coupon  0.00");
		inDialog("2.00 off over 10.00  -2.00");
		assertTrue(texts(order).contains("¥14.00"));
		// A coupon the goods don't reach: the server's message, and the total stays.
		clickText(order, "Coupon: 2.00 off over 10.00  -2.00");
		inDialog("5.00 off over 50.00  -5.00");
		// Goods of 15.00 fall short of 50.00, so the server's refusal shows in a dialog.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("The coupon 5.00 off over 50.00 needs goods of 50.00 or more"));
		inDialog("OK");
		assertTrue(texts(order).contains("¥14.00"));
		clickText(order, "Place the order");
		BaseActivity placed = next(order, BaseActivity.class);
		// The placed order's lines use single spaces, unlike the order screen's choosers.
		assertTrue(texts(placed).containsAll(Arrays.asList("Shipping: Delivery 3.00", "Coupon: 2.00 off over 10.00 -2.00", "Total: ¥14.00", "Pay now")));
	}

	@Test
	public void myOrdersOpenAnOrderWhoseRefundDisputeReloadsIt() throws Exception
	{
		main home = home();
		logInAsDemo(home);
		BaseActivity orders = launch(home, BaseActivity.class, 294, 1, "", "");
		// The row's text holds the summary and the status on two lines.
		assertTrue(texts(orders).contains("Order 1006: 1 item, 9.90\nTo receive"));
		row(orders, "Order 1006: 1 item, 9.90\nTo receive");
		BaseActivity detail = next(orders, BaseActivity.class);
		assertTrue(texts(detail).containsAll(Arrays.asList("Order 1006: To receive", "Green tea x 1: 9.90", "Confirm receipt", "Ask for a refund")));
		clickText(detail, "Ask for a refund");
		// The refund screen is started for a result with request code 60234; the test starts it
		// itself from the recorded intent.
		ShadowActivity.IntentForResult sent = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(60234, sent.requestCode);
		WeShopArgueActivity argue = start(WeShopArgueActivity.class, sent.intent);
		WeShopArgueActivity.getMessageInput(argue).setText("The tea was wet");
		clickText(argue, "Send");
		assertTrue(argue.isFinishing());
		// Send finishes with 60235; handing that back to the detail makes it reload with the new
		// state and the message.
		assertEquals(60235, shadowOf(argue).getResultCode());
		shadowOf(detail).receiveResult(sent.intent, 60235, null);
		settle();
		assertTrue(texts(detail).containsAll(Arrays.asList("Order 1006: Refund asked", "demo: The tea was wet", "Add a message")));
	}

	@Test
	public void anOrderReloadsWhenPayAnswersThatItChanged() throws Exception
	{
		main home = home();
		logInAsDemo(home);
		BaseActivity detail = launch(home, BaseActivity.class, 293, 1005, "", "");
		clickText(detail, "Confirm receipt");
		// Confirm receipt opens a thank-you page, while the detail keeps showing its old state
		// until told to reload.
		assertTrue(texts(next(detail, BaseActivity.class)).contains("Thank you! Order 1005 is complete."));
		assertTrue(texts(detail).contains("Order 1005: To receive"));
		// A screen the detail opened for a result answers 60235 (as pay does): the detail loads again.
		detail.onActivityResult(60234, 60235, null);
		settle();
		// After the reload the status is Complete and the receipt button is gone.
		assertTrue(texts(detail).contains("Order 1005: Complete"));
		assertFalse(texts(detail).contains("Confirm receipt"));
	}

	@Test
	public void aFailedDisputeAndAnotherUsersOrderShowTheServersMessage()
	{
		main home = home();
		// No login in this test, so order 1001 gets the server's "No such order".
		WeShopArgueActivity argue = launch(home, WeShopArgueActivity.class, 295, 1001, "", "OrderID=1001");
		clickText(argue, "Send");
		// A failed dispute shows the server's message as a toast and keeps the screen open.
		assertEquals("No such order", ShadowToast.getTextOfLatestToast());
		assertFalse(argue.isFinishing());
		BaseActivity detail = launch(home, BaseActivity.class, 293, 1001, "", "");
		// The detail shows the same message in a dialog instead, and no pay button.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("No such order"));
		assertFalse(texts(detail).contains("Pay now"));
		// With the server down the send fails; it is started again at once so later tests have it.
		server.stop();
		clickText(argue, "Send");
		server = StandInServer.start(8090);
		// After the failure the progress dialog must be dismissed and the generic toast shown.
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertEquals("Could not load. Please try again later.", ShadowToast.getTextOfLatestToast());
	}
}
