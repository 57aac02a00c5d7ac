package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Accepts one coupon by its log id and asks the activity to refresh on success.
 */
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
			Context mContext = MyCouponActivity.appContext(this.activity);
			String params = String.valueOf("?logId=") + this.couponId;
			// Example: server URL + "/weshop/coupon/WsAcceptCoupon.json?logId=42" + common params.
			String url = String.valueOf(String.valueOf(String.valueOf(AppConfig.getServerUrl(
					mContext, "") + "/weshop/coupon/WsAcceptCoupon.json")))
					+ params + AppConfig.getCommonParams(mContext);
			LoadResult result = new LoadResult(HttpClient.fetch(mContext, url, 0, true, false).getNode(
					"StatusInfo"));
			// Only a successful status sends what = 1. A failure or an exception sends nothing,
			// and the list stays as it is.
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
