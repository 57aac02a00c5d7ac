package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * On click, asks the activity to accept this row's offered coupon by couponId.
 */
final class CouponAcceptClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponAcceptClickListener(CouponAdapter adapter, CartLineItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public final void onClick(View view) {
		MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
