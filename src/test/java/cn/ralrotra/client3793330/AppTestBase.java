package cn.ralrotra.client3793330;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

/**
 * Tests run the app's own code under Robolectric against the stand-in server on the port of the
 * app's setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	protected static StandInServer server;

	/** Each test class starts with the server's data afresh. */
	@BeforeClass
	public static void freshServer() throws Exception
	{
		if (server != null)
		{
			server.stop();
			server = null;
		}
		startServer();
	}

	protected static void startServer() throws Exception
	{
		// The port is the app's setting; another run holding it is waited for.
		for (int tries = 0; server == null; tries++)
		{
			try
			{
				server = StandInServer.start(8090);
			} catch (IllegalStateException busy)
			{
				if (tries == 300)
				{
					throw busy;
				}
				Thread.sleep(1000);
			}
		}
	}

	/** Lets the main looper and the app's threads run until nothing is left to do. */
	protected static void settle()
	{
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 15000;
		while (System.currentTimeMillis() < end)
		{
			if (shadowOf(Looper.getMainLooper()).isIdle())
			{
				if (System.currentTimeMillis() - quietSince > 400)
				{
					return;
				}
			} else
			{
				quietSince = System.currentTimeMillis();
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			try
			{
				Thread.sleep(20);
			} catch (InterruptedException e)
			{
				return;
			}
		}
	}

	/** Starts the activity of an intent and lets it load. */
	protected static <T extends Activity> T start(Class<T> type, Intent intent)
	{
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** The activity that the given one started last, set up and loaded. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("no activity started", intent);
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** Every visible text under a view. */
	protected static List<String> texts(View view)
	{
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out)
	{
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	protected static List<String> texts(Activity activity)
	{
		return texts(activity.getWindow().getDecorView());
	}

	/** Clicks the visible text: the nearest view that takes clicks, from the text up. */
	protected static void clickText(Activity activity, String text)
	{
		View target = null;
		for (View view : activity.getWindow().getDecorView().getTouchables())
		{
			if (texts(view).contains(text))
			{
				target = view;
			}
		}
		org.junit.Assert.assertNotNull("no clickable text " + text + " in " + texts(activity), target);
		target.performClick();
		settle();
	}

	/** The dialog showing last, or null. */
	protected static Dialog dialog()
	{
		return ShadowDialog.getLatestDialog();
	}
}
