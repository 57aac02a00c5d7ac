/*
 * Handler for the coupon screen: message code 1, sent by the accept and reject tasks after a
 * successful call, refreshes the screen, and every code is then passed to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			MyCouponActivity.refresh(this.activity);
		}
		super.handleMessage(msg);
	}
}
