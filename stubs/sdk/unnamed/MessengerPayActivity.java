package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the messenger app's payment (WeChat-style), which ActionLauncher opens for action
 * type 10 and which can't be had here. It takes the pay request (extra "data") and goes back to
 * the app as a user does who leaves it without paying; the app then asks its server whether the
 * order is paid. It never pays.
 */
public class MessengerPayActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		finish();
	}
}
