package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the wallet payment SDK (an Alipay-style secure payer) that the app pays through,
 * which can't be had here. pay takes the order string the server made and answers on the
 * handler (message what, obj the result text) as the wallet does when the user leaves it without
 * paying: status 6001, nothing signed. It never answers paid.
 */
public final class PayChecker
{
	/** Whether the wallet took the order (it needs one). */
	public final boolean pay(String orderInfo, final Handler handler, final int what, Activity activity)
	{
		if (orderInfo == null || orderInfo.equals(""))
		{
			return false;
		}
		new Thread()
		{
			public void run()
			{
				handler.sendMessage(handler.obtainMessage(what, "resultStatus={6001};memo={The user left the payment};result={}"));
			}
		}.start();
		return true;
	}
}
