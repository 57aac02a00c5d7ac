/*
 * Tests the payment and coupon screens by logging in against the local server, firing an
 * ActionLauncher action and building the activity that action started. Each test picks the zid and
 * parameter for its screen (296 order payment, 320 pay list, 321 coupons). It then clicks visible
 * texts, presses dialog buttons and feeds the results of outside screens started for a result back
 * into the screen. Shared static state matters: open sets AppConfig.loginString and some tests
 * clear it to reach the not-logged-in path, while the server field is stopped and restarted on
 * port 8090 to force network failures.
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
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stub.StandInServer;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CartLineItem;
import unnamed.HttpClient;
import unnamed.MessengerPayActivity;
import unnamed.ActionLauncher;
import unnamed.PayUtil;

/** Pay and coupons: Y1 to Y3, with the error paths their screens check. */
public class PayTest extends AppTestBase
{
	/** The screen ActionLauncher opens for the action, for a user logged in as name/password. */
	private static <T extends Activity> ActivityController<T> open(Class<T> type, String user, int zid, String param) throws Exception
	{
		// A bare activity with no layout serves as the context for the login request and as the
		// launcher.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The user string carries "&p=" so the password travels as a second query parameter. The
		// loginStr field of the JSON reply becomes the global login string that later requests
		// use.
		AppConfig.loginString = HttpClient.fetch(host, AppConfig.getServerUrl(host, "") + "/passport/UserLogin.aspx?u="
				+ user, 0, false, false).getString("loginStr");
		ActionItem action = new ActionItem();
		action.zid = zid;
		action.actionId = 1;
		action.actionParam = param;
		action.title = "Pay";
		ActionLauncher.launch(host, action, null);
		// Builds the intent the host started into the wanted screen type and runs create, start
		// and resume. The controller is returned so tests can pause and resume the screen.
		ActivityController<T> screen = Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup();
		settle();
		return screen;
	}

	private static String message()
	{
		return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
	}

	private static void press(int button)
	{
		((AlertDialog) dialog()).getButton(button).performClick();
		settle();
	}

	/** The outside screen the activity started for a result runs, and its answer comes back. */
	private static void answer(Activity activity, Class<? extends Activity> outside)
	{
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The started intent must target the named class, or the test fails here.
		assertEquals(outside.getName(), started.intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(outside, started.intent).setup().get();
		// The outside screen is actually built and run, and the result code and intent it sets are
		// delivered to the waiting activity as if the user came back from it.
		shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		settle();
	}

	@Test
	public void orderMethodsAnswerUnpaidAndTheServerSaysNotPaid() throws Exception
	{
		ActivityController<WeShopPayActivity> screen = open(WeShopPayActivity.class, "demo&p=demo123", 296, "TID=1002&TIDs=1002");
		WeShopPayActivity pay = screen.get();
		assertTrue(texts(pay).containsAll(Arrays.asList("Wallet", "Bank card", "Messenger pay", "Card plug-in")));
		clickText(pay, "Wallet");
		assertEquals("Payment cancelled.", message());
		clickText(pay, "Bank card");
		answer(pay, PayUtil.ControlActivity.class);
		assertEquals("Payment cancelled.", message());
		clickText(pay, "Messenger pay");
		// Messenger pay starts an outside screen; pausing and resuming the pay screen stands for
		// coming back from it, which raises the question. Confirming asks the server, which
		// answers that the order is unpaid.
		next(pay, MessengerPayActivity.class);
		screen.pause().resume();
		assertEquals("Have you finished paying?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("The order is not paid yet.", message());
	}

	@Test
	public void pluginDownloadsFromThisMachineThenAnswersUnpaid() throws Exception
	{
		WeShopPayActivity failed = open(WeShopPayActivity.class, "demo&p=demo123", 296, "TID=1002&TIDs=1002").get();
		// With the server down, the plug-in download fails. The server is restarted in finally so
		// the next open can log in.
		server.stop();
		try
		{
			clickText(failed, "Card plug-in");
			press(DialogInterface.BUTTON_POSITIVE);
			// A failed download installs nothing, and its dialog may be closed.
			assertEquals(null, shadowOf(failed).getNextStartedActivity());
			assertTrue(shadowOf(WeShopPayActivity.getDownloadDialog(failed)).isCancelable());
		} finally
		{
			server = stub.StandInServer.start(8090);
		}
		WeShopPayActivity pay = open(WeShopPayActivity.class, "demo&p=demo123", 296, "TID=1002&TIDs=1002").get();
		clickText(pay, "Card plug-in");
		assertEquals("This payment needs its plug-in. Download it now?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		// Progress reaches 100 and the saved file holds 43034 bytes. An install intent with the
		// APK MIME type follows.
		assertEquals(100, WeShopPayActivity.getDownloadDialog(pay).getProgress());
		assertEquals(43034, new File(pay.getFilesDir(), "umspay.apk").length());
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		// Registering a package under that name makes the plug-in count as installed, so the next
		// click starts its screen for a result instead of offering a download.
		shadowOf(pay.getPackageManager()).installPackage(plugin);
		clickText(pay, "Card plug-in");
		answer(pay, com.hxcr.umspay.activity.Initialize.class);
		assertEquals("Payment cancelled.", message());
	}

	@Test
	public void cancelAsksThenOpensTheUnpaidResult() throws Exception
	{
		WeShopPayActivity pay = open(WeShopPayActivity.class, "demo&p=demo123", 296, "TID=1002&TIDs=1002").get();
		clickText(pay, "Cancel");
		assertEquals("Cancel this payment?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		// Confirming finishes the pay screen and opens a result page that states the order is
		// unpaid.
		assertTrue(pay.isFinishing());
		assertTrue(texts(next(pay, BaseActivity.class)).contains("The order has not been paid."));
	}

	@Test
	public void failedPayRequestsShowTheirReason() throws Exception
	{
		// Order 1003 makes the error dialog appear as soon as the screen opens.
		open(WeShopPayActivity.class, "demo&p=demo123", 296, "TID=1003&TIDs=1003");
		assertEquals("There is no order to pay", message());
		WeShopPayActivity pay = open(WeShopPayActivity.class, "demo&p=demo123", 296, "TID=1002&TIDs=1002").get();
		// With the login string cleared, the pay request fails; its reason shows as a toast while
		// no dialog stays open. The pay list gives a different reason for the same case.
		AppConfig.loginString = "";
		clickText(pay, "Bank card");
		assertFalse(dialog().isShowing());
		assertEquals("There is no order to pay", ShadowToast.getTextOfLatestToast());
		PaylistActivity list = open(PaylistActivity.class, "demo&p=demo123", 320, "").get();
		AppConfig.loginString = "";
		clickText(list, "Bank card");
		assertFalse(dialog().isShowing());
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payListAnswersUnpaid() throws Exception
	{
		PaylistActivity list = open(PaylistActivity.class, "demo&p=demo123", 320, "").get();
		clickText(list, "Wallet");
		assertEquals("Payment cancelled.", message());
		clickText(list, "Bank card");
		answer(list, PayUtil.ControlActivity.class);
		assertEquals("Payment cancelled.", message());
	}

	@Test
	public void myCouponsPageAcceptRejectAndOpen() throws Exception
	{
		MyCouponActivity coupons = open(MyCouponActivity.class, "demo&p=demo123", 321, "").get();
		// The first page holds 20 coupons; loading more adds 3, making 23, and marks the last
		// page.
		assertEquals(20, MyCouponActivity.couponItems(coupons).size());
		MyCouponActivity.couponListView(coupons).startLoadMore();
		settle();
		assertEquals(23, MyCouponActivity.couponItems(coupons).size());
		assertTrue(MyCouponActivity.couponListView(coupons).isLastPage);
		// From the first page again, which offers more: the whole list after an accept offers none.
		clickText(coupons, "Refresh");
		clickText(coupons, "Accept");
		assertFalse(texts(MyCouponActivity.couponListView(coupons).getFooter()).contains("Load more"));
		assertEquals(1, texts(coupons).stream().filter("Accept"::equals).count());
		clickText(coupons, "Reject");
		assertFalse(texts(coupons).contains("Accept"));
		// The full list of 23, less the rejected coupon, leaves 22.
		assertEquals(22, MyCouponActivity.couponItems(coupons).size());
		View row = MyCouponActivity.couponListView(coupons).getChildAt(1);
		MyCouponActivity.couponListView(coupons).performItemClick(row, 1, 1);
		String first = ((CartLineItem) MyCouponActivity.couponItems(coupons).get(0)).couponUrl.actionParam;
		// The click at list position 1 is checked against the first coupon's actionParam, which
		// must end the started screen's WebUrl.
		assertTrue(shadowOf(coupons).getNextStartedActivity().getStringExtra("WebUrl").endsWith(first));
	}

	@Test
	public void redeemACodeIntoAnEmptyList() throws Exception
	{
		MyCouponActivity coupons = open(MyCouponActivity.class, "anna&p=anna456", 321, "").get();
		assertEquals(View.VISIBLE, MyCouponActivity.emptyView(coupons).getVisibility());
		// The invalid code comes first and leaves a toast. The valid second code then shows the
		// result dialog. In the form, touchable 0 is the code field and touchable 1 submits.
		for (String code : new String[] { "nope", "welcome5" })
		{
			clickText(coupons, "Redeem");
			View form = dialog().getWindow().getDecorView();
			((EditText) form.getTouchables().get(0)).setText(code);
			form.getTouchables().get(1).performClick();
			settle();
		}
		assertEquals("This code is not valid", ShadowToast.getTextOfLatestToast());
		View result = dialog().getWindow().getDecorView();
		assertTrue(texts(result).contains("You got: 5.00 off"));
		// The result dialog's first touchable closes it; the list then holds one coupon and the
		// empty view is hidden.
		result.getTouchables().get(0).performClick();
		settle();
		assertEquals(View.GONE, MyCouponActivity.emptyView(coupons).getVisibility());
		assertEquals(1, MyCouponActivity.couponItems(coupons).size());
		// With the server down, the redeem request fails. The progress dialog must close and the
		// load-failure toast must show; the server is started again after the settle.
		server.stop();
		clickText(coupons, "Redeem");
		View form = dialog().getWindow().getDecorView();
		((EditText) form.getTouchables().get(0)).setText("freeship");
		form.getTouchables().get(1).performClick();
		settle();
		server = StandInServer.start(8090);
		assertFalse(MyCouponActivity.progressDialog(coupons).isShowing());
		assertEquals("Could not load. Please try again later.", ShadowToast.getTextOfLatestToast());
	}
}
