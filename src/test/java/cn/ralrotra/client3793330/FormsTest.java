/*
 * Robolectric tests drive the feedback form, the photo picker, the image popup and viewer, and the
 * album through their views, as a user would, and check the text each screen then shows. openForm
 * reaches the form from the home menu. all and click walk the window's view tree to find visible
 * widgets by type or by exact text. shoot answers a pending camera request by writing a small PNG
 * where the request asked and returning RESULT_OK. Each check comes after settle, so the effects
 * of a click, send or result are read only once it has run.
 */
package cn.ralrotra.client3793330;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import cn.ralrotra.client3793330.view.WeShopAlbumView;
import stub.StandInServer;

/** Forms and pictures: F1 to F5. */
public class FormsTest extends AppTestBase
{
	@Before
	public void storage()
	{
		// Runs before each test because the photo test writes camera output and a text file into
		// external storage and lists it, so storage is marked mounted first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The home menu's "Forms and photos" group opens its first action, the feedback form. */
	private static BaseActivity openForm()
	{
		// A group is clicked only if its item text contains the title, so if no group shows "Forms
		// and photos" no click is made. The form is then taken as the activity the home screen
		// started.
		main home = start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
		GridView groups = (GridView) home.findViewById(R.id.home_groups);
		for (int i = 0; i < groups.getAdapter().getCount(); i++)
		{
			// The title is read from a view the adapter builds for position i, not from the grid's
			// own children.
			if (texts(groups.getAdapter().getView(i, null, groups)).contains("Forms and photos"))
			{
				groups.performItemClick(null, i, i);
			}
		}
		settle();
		return next(home, BaseActivity.class);
	}

	/**
	 * Depth-first walk that collects every visible view of the type: the view itself first, then
	 * each child subtree in child order. The tests' indexes depend on this order, for example
	 * spinner 0 as country and spinner 1 as city. Visibility is checked on each view alone, so
	 * visible children of a hidden group are still collected.
	 */
	private static <T extends View> List<T> all(View view, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view) && view.getVisibility() == View.VISIBLE)
		{
			found.add(type.cast(view));
		}
		// The instanceof test in the loop condition gives a plain view zero passes and guards the
		// cast below.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			found.addAll(all(((ViewGroup) view).getChildAt(i), type));
		}
		return found;
	}

	/**
	 * Takes the first visible TextView whose whole text equals the label. It then climbs the
	 * parents until one has a click listener, since a label is often inside the clickable row or
	 * button. If the label is absent, the error lists every text on screen.
	 */
	private static void click(Activity activity, String text)
	{
		for (TextView view : all(activity.getWindow().getDecorView(), TextView.class))
		{
			if (view.getText().toString().equals(text))
			{
				View clicked = view;
				while (!clicked.hasOnClickListeners())
				{
					clicked = (View) clicked.getParent();
				}
				clicked.performClick();
				settle();
				return;
			}
		}
		throw new AssertionError("no " + text + " in " + texts(activity));
	}

	/** The camera asked for: it writes a shot where it was told and answers OK. */
	private static void shoot(Activity activity) throws Exception
	{
		// Takes the next queued start-for-result and requires it to be an image capture request.
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The app names its output file through EXTRA_OUTPUT. An 8 by 8 PNG is written to that
		// path, and the result carries no data intent, only the code.
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		FileOutputStream out = new FileOutputStream(output.getPath());
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The answer goes back for the same intent, so the app's result handler sees the request
		// code it used.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		settle();
	}

	@Test
	public void formShowsTheServersFieldsFillsTheCityFromTheCountryAndSends()
	{
		BaseActivity form = openForm();
		assertTrue(texts(form).containsAll(asList("Your name", "Country", "City", "Topics", "Comment", "Our shop",
				"Take photo", "Attach file", "Send", "Photo picker")));
		// Spinners in tree order are country, then city, and the city list follows the country. By
		// default the city is Beijing; country 1 gives Tokyo first, and city 1 there is Osaka,
		// which the summary reports with Japan.
		List<Spinner> spinners = all(form.contentLayout, Spinner.class);
		assertEquals("Beijing", spinners.get(1).getSelectedItem());
		spinners.get(0).setSelection(1);
		settle();
		assertEquals("Tokyo", spinners.get(1).getSelectedItem());
		spinners.get(1).setSelection(1);
		// EditText 0 is the name field; EditText 1 is the comment.
		all(form.contentLayout, EditText.class).get(0).setText("Ann");
		List<CheckBox> topics = all(form.contentLayout, CheckBox.class);
		// Returns (13) holds Prices (1) in its text; the second field's box (1) is a field of its own.
		topics.get(3).performClick();
		// Box 3 was clicked just above and is clicked again below, so it ends unchecked. Boxes 0,
		// 2 and 4 stay checked and appear as two topics and one extra.
		topics.get(0).performClick();
		topics.get(2).performClick();
		topics.get(3).performClick();
		topics.get(4).performClick();
		click(form, "Send");
		assertTrue(texts(form).contains("Thank you, we got your feedback:\nYour name: Ann\nCountry: Japan\nCity: Osaka\n"
				+ "Topics: Prices, Service\nExtras: Gift receipt"));
		// The confirmation screen's action button starts another screen, and its title is read
		// from the activity the form started.
		form.findViewById(R.id.action_button).performClick();
		settle();
		assertEquals("Feedback", next(form, BaseActivity.class).titleText.getText().toString());
	}

	@Test
	public void commentStopsAt140Characters()
	{
		BaseActivity form = openForm();
		EditText comment = all(form.contentLayout, EditText.class).get(1);
		// A 150-character string of x; the field keeps 140, and the counter shows the used count
		// over the maximum.
		comment.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, comment.length());
		assertTrue(texts(form).contains("140/140"));
	}

	@Test
	public void aFailedSendShowsTheServersActionsAndRetry()
	{
		BaseActivity form = openForm();
		// With the name empty the send fails. The dialog message names the missing field and the
		// items are, by position, How to fill in (0), Contact (1), Retry (2) and Close (3).
		click(form, "Send");
		AlertDialog failure = (AlertDialog) dialog();
		assertTrue(texts(failure.getWindow().getDecorView())
				.containsAll(asList("Please fill in: Your name", "How to fill in", "Contact", "Retry", "Close")));
		// Position 2, Retry, sends again still without a name, so a new failure dialog replaces
		// the first.
		failure.getListView().performItemClick(null, 2, 2);
		settle();
		AlertDialog again = (AlertDialog) dialog();
		assertTrue(again != failure && again.isShowing());
		// Position 0 opens a help screen with the server's text about the name.
		again.getListView().performItemClick(null, 0, 0);
		settle();
		assertTrue(texts(next(form, BaseActivity.class)).contains("Your name is needed; the rest is up to you."));
		// Position 3, Close, finishes the form; it is clicked on the second dialog, still held
		// after the help screen opened.
		again.getListView().performItemClick(null, 3, 3);
		assertTrue(form.isFinishing());
	}

	@Test
	public void anUnreachableServerOffersRetryAndCancel()
	{
		// The whole flow runs twice, once per button, each time with a fresh form.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE })
		{
			BaseActivity form = openForm();
			all(form.contentLayout, EditText.class).get(0).setText("Ann");
			// The server is down only during the click, so the send cannot connect. It is started
			// again on port 8090 before the button press. The positive button then retries and
			// succeeds with the default China and Beijing; the negative one finishes the form.
			server.stop();
			click(form, "Send");
			server = StandInServer.start(8090);
			((AlertDialog) dialog()).getButton(button).performClick();
			settle();
			assertTrue(button == DialogInterface.BUTTON_NEGATIVE ? form.isFinishing()
					: texts(form).contains("Thank you, we got your feedback:\nYour name: Ann\nCountry: China\nCity: Beijing"));
		}
	}

	@Test
	public void aPhotoAndAFileAreShownClearedAndSent() throws Exception
	{
		BaseActivity form = openForm();
		all(form.contentLayout, EditText.class).get(0).setText("Ann");
		// The first shot is cleared, which also removes the Clear photo label; the second shot
		// stays and fills the second visible ImageView.
		click(form, "Take photo");
		shoot(form);
		click(form, "Clear photo");
		assertTrue(!texts(form).contains("Clear photo"));
		click(form, "Take photo");
		shoot(form);
		assertNotNull(all(form.contentLayout, android.widget.ImageView.class).get(1).getDrawable());

		// A 5-byte file at the storage root. The chooser lists the parent entry, the Android
		// folder, then notes.txt, so position 2 picks the file.
		FileOutputStream notes = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "notes.txt"));
		notes.write("hello".getBytes());
		notes.close();
		click(form, "Attach file");
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		// The chooser is started from the form's own request intent, and its result code and
		// intent are handed back to the form by hand.
		FileListActivity files = start(FileListActivity.class, request);
		assertTrue(texts(files).containsAll(asList("..", "Android/", "notes.txt")));
		files.listView.performItemClick(null, 2, 2);
		shadowOf(form).receiveResult(request, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		settle();
		// Once attached, the file name takes the place of the Attach file label.
		assertTrue(texts(form).contains("notes.txt") && !texts(form).contains("Attach file"));
		click(form, "Send");
		// The expected photo size is read from the camera.jpg that shoot wrote under the app's
		// external files directory, so the PNG's compressed length need not be known in advance.
		assertTrue(texts(form).contains("Thank you, we got your feedback:\nYour name: Ann\nCountry: China\nCity: Beijing\n"
				+ "Photo: camera.jpg (" + new File(Environment.getExternalStorageDirectory(), "Android/data/"
				+ form.getPackageName() + "/files/camera.jpg").length() + " bytes)\nAttachment: notes.txt (5 bytes)"));
	}

	@Test
	public void theFieldImageOpensThePopupAndThenTheViewer()
	{
		BaseActivity form = openForm();
		// The field image opens a popup whose source id is 7. Closing it finishes the popup and
		// starts the full viewer.
		form.findViewById(R.id.action_thumbnail).performClick();
		ImageViewDialogActivity popup = next(form, ImageViewDialogActivity.class);
		assertEquals("7", ImageViewDialogActivity.getSourceId(popup));
		popup.findViewById(R.id.dialogCloseButton).performClick();
		assertTrue(popup.isFinishing());
		ImageViewerActivity viewer = next(popup, ImageViewerActivity.class);
		settle();
		// The viewer loads HTML into its WebView that holds the picture as a base64 PNG data URI.
		assertTrue(shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data.contains("data:image/png;base64,"));
		assertTrue(texts(viewer).containsAll(asList("Open in browser", "Open in image viewer", "Close", "Retry")));
		click(viewer, "Open in browser");
		next(viewer, main.class);
	}

	@Test
	public void theAlbumShowsThePicturesAndSwipes()
	{
		// The album reads isExtends and a piclist of three paths; the title shows the current
		// position over the count.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
				.putExtra("piclist", new String[] { "/img/p1.png", "/img/p2.png", "/img/p3.png" });
		AlbumActivity album = start(AlbumActivity.class, intent);
		assertEquals("1/3", album.titleText.getText().toString());
		// A leftward drag at y 200: down at x 300, then seven moves from x 260 to 20 in steps of
		// 40, each later in time as x falls, then up at x 20 after 400 ms. This drag turns to
		// picture 2 of 3.
		long t = SystemClock.uptimeMillis();
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		for (int x = 260; x >= 20; x -= 40)
		{
			album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 20, 200, 0));
		settle();
		assertEquals("2/3", album.titleText.getText().toString());
	}

	@Test
	public void thePickerKeepsNinePhotosAndRemovesOne() throws Exception
	{
		BaseActivity form = openForm();
		click(form, "Photo picker");
		BaseActivity picker = next(form, BaseActivity.class);
		// Each of nine shots raises the counter, from 1/9 to 9/9.
		for (int i = 1; i <= 9; i++)
		{
			click(picker, "Camera");
			shoot(picker);
			assertTrue(texts(picker).contains(i + "/9"));
		}
		// A tenth press must start no capture. The loop drains every queued start and checks that
		// none is an image capture.
		click(picker, "Camera");
		for (ShadowActivity.IntentForResult started; (started = shadowOf(picker).getNextStartedActivityForResult()) != null;)
		{
			assertTrue(!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
		}
		// Instead the limit message shows and the album view's limit animation has started.
		assertTrue(texts(picker).contains("At most 9 photos"));
		assertTrue(WeShopAlbumView.getLimitAnimation((WeShopAlbumView) picker.contentLayout.getChildAt(0)).hasStarted());
		// GridView 1 in tree order holds the taken photos; tapping its first cell removes that
		// photo, taking the count from 9 to 8.
		ViewGroup strip = all(picker.contentLayout, GridView.class).get(1);
		strip.getChildAt(0).performClick();
		assertTrue(texts(picker).contains("8/9"));
	}
}
