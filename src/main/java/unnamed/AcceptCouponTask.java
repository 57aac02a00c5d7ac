/*
 * Background job that asks the server to accept one coupon, sending its log id to the
 * WsAcceptCoupon endpoint along with the common parameters. Only when the StatusInfo node reports
 * success does it send message code 1 to the coupon screen's handler, the code CouponHandler
 * reacts to. Any exception is printed, and nothing is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {

	private MyCouponActivity activity;
	private int couponId;

	public AcceptCouponTask(MyCouponActivity activity, int couponId) {
		this.activity = activity;
		this.couponId = couponId;
	}

	@Override
	public final void run() {
		try {
			Message msg = null;
			Context context = MyCouponActivity.appContext(this.activity);
			String params = "?logId=" + this.couponId;
			String url = AppConfig.getServerUrl(
					context, "") + "/weshop/coupon/WsAcceptCoupon.json"
					+ params + AppConfig.getCommonParams(context);
			LoadResult result = new LoadResult(HttpClient.fetch(context, url, 0, true, false).getNode(
					"StatusInfo"));
			if (result.success) {
				msg = new Message();
				msg.what = 1;
				MyCouponActivity.handler(this.activity).sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
