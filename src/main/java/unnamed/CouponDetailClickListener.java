package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * On click, asks the activity to show details for this row's couponId.
 */
final class CouponDetailClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponDetailClickListener(CouponAdapter couponAdapter, CartLineItem object) {
		this.adapter = couponAdapter;
		this.coupon = object;
	}

	public final void onClick(View paramView) {
		MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.couponId);
	}
}
