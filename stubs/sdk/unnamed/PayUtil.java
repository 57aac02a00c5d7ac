package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the bank card pay control (a UPPay-style plug-in) that the app pays through, which
 * can't be had here. The control is part of this stand-in, so it is always installed: startPay
 * opens its screen (ControlActivity) for request 10 with the server's transaction number, and the
 * screen answers "pay_result" = "cancel", as when the user leaves without paying. It never pays.
 */
public final class PayUtil
{
	/** 0: the control started (a real one answers non-zero when it is missing or too old). */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode)
	{
		activity.startActivityForResult(new Intent(activity, ControlActivity.class).putExtra("tn", tn)
				.putExtra("mode", mode), 10);
		return 0;
	}

	/** The control comes with this stand-in: there is nothing to install. */
	public static void installPlugin(Activity activity)
	{
	}

	/** The control's screen: the user leaves it without paying. */
	public static class ControlActivity extends Activity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
			finish();
		}
	}
}
