package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * On click, asks the activity to show details for this row's couponId.
 */
final class CouponDetailClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponDetailClickListener(CouponAdapter adapter, CartLineItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public final void onClick(View view) {
		MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.couponId);
	}
}
