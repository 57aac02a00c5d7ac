package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * On click, asks the activity to reject this row's offered coupon by couponId.
 */
final class CouponRejectClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponRejectClickListener(CouponAdapter adapter, CartLineItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public final void onClick(View view) {
		MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
