/*
 * Robolectric tests for the map screens ActionLauncher opens: the marker map of zid 278, the map
 * of zid 279 and the map card of zid 16. Markers and the locate button are found by content
 * description, so the tests depend on those descriptions rather than on view ids. fix turns the
 * network provider on and feeds one location through the shadow LocationManager. background reads
 * which drawable resource a view's background came from, and that is how the locate button's on
 * and off states are told apart.
 */
package cn.ralrotra.client3793330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** Maps: M1 to M3, with the branches of the marker taps and the locate buttons. */
public class MapsTest extends AppTestBase
{
	/** The screen ActionLauncher opens for the action zid/actionId. */
	private static <T extends Activity> T open(Class<T> type, int zid, int actionId)
	{
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem action = new ActionItem();
		action.zid = zid;
		action.actionId = actionId;
		ActionLauncher.launch(from, action, null);
		return next(from, type);
	}

	/** The visible view with that content description (a marker, the locate button), or null. */
	private static View described(Activity activity, String text)
	{
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches content descriptions case-insensitively and by substring, so
		// "marker 1" would also match a "marker 10". Only the first match is returned.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.isEmpty() ? null : found.get(0);
	}

	private static void click(Activity activity, String description)
	{
		// When no view has the description, described gives null and this call throws.
		described(activity, description).performClick();
		settle();
	}

	/** A fix from the network provider, which comes on. */
	private static void fix(double latitude, double longitude)
	{
		LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		// The provider is turned on before the fix is sent, and the fix gets both a wall-clock
		// time and an elapsed-realtime stamp so that its time is current.
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(manager).simulateLocation(location);
		settle();
	}

	private static int background(View view)
	{
		// getCreatedFromResId gives the resource the background drawable was loaded from, such as
		// R.drawable.locate_on.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void mapListMarksCardsWithCoordinatesAndASecondTapOpensTheCard()
	{
		BaseActivity map = open(BaseActivity.class, 278, 1);
		// Four cards, one without coordinates: three markers.
		assertTrue(described(map, "marker 2") != null && described(map, "marker 3") == null);
		// The first tap on a marker shows its card title.
		click(map, "marker 1");
		assertTrue(texts(map).contains("Riverside shop"));
		// A second tap runs the card's default action, its map card.
		click(map, "marker 1");
		MapCardActivity card = next(map, MapCardActivity.class);
		assertTrue(texts(card).containsAll(Arrays.asList("Shop at the riverside", "3 River Road")));
		// Another card's action is not a map card: ActionLauncher opens it (a product page).
		click(map, "marker 2");
		click(map, "marker 2");
		// The product page is also a BaseActivity, so the check is on the class name in the next
		// started intent.
		assertEquals(BaseActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mapListFailureShowsTheServerMessage()
	{
		// actionId 9 fails, and the failure dialog shows the server's message.
		open(BaseActivity.class, 278, 9);
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("The map is closed for maintenance."));
	}

	@Test
	public void mapListLocateFollowsFixesWhileOn()
	{
		BaseActivity map = open(BaseActivity.class, 278, 1);
		click(map, "My location");
		assertEquals(R.drawable.locate_on, background(described(map, "My location")));
		// While locate is on, a fix is shown as latitude and longitude to six decimals with zoom
		// 14. After it is turned off, a later fix at 31.3 no longer appears.
		fix(31.235, 121.48);
		assertTrue(texts(map).toString(), texts(map).contains("31.235000, 121.480000  zoom 14"));
		click(map, "My location");
		assertEquals(R.drawable.locate_off, background(described(map, "My location")));
		fix(31.3, 121.5);
		assertFalse(texts(map).toString().contains("31.300000"));
	}

	@Test
	public void googleMapLocateAsksForSettingsThenMovesToTheFix()
	{
		LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		// With both providers off, the first press opens the location source settings and the
		// second leaves the button off. After a network fix, a third press shows the fix.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		BaseActivity map = open(BaseActivity.class, 279, 1);
		click(map, "My location");
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
		click(map, "My location");
		assertEquals(R.drawable.locate_off, background(described(map, "My location")));
		fix(31.235, 121.48);
		click(map, "My location");
		assertTrue(texts(map).toString(), texts(map).contains("31.235000, 121.480000  zoom 14"));
	}

	@Test
	public void mapCardFromTheMenuShowsThePlaceAndDials()
	{
		MapCardActivity card = open(MapCardActivity.class, 16, 1);
		assertTrue(texts(card).containsAll(Arrays.asList("Shop on Market Street", "12 Market Street",
				"Our first shop, by the old bridge.", "021-5550101")));
		ImageView photo = (ImageView) card.findViewById(R.id.card_photo);
		// The photo shown must use another bitmap object than the activity's imageCache field.
		assertNotSame(card.imageCache, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		card.findViewById(R.id.card_phone_row).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		// Action and data are joined into one string, so a single assertion checks the dial action
		// and the tel: number together.
		assertEquals(Intent.ACTION_DIAL + " tel:021-5550101", dial.getAction() + " " + dial.getData());
	}
}
