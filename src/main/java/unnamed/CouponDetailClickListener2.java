package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Used by type 2 detail rows. On click, shows details for couponId.
 */
final class CouponDetailClickListener2 implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponDetailClickListener2(CouponAdapter couponAdapter, CartLineItem object) {
		this.adapter = couponAdapter;
		this.coupon = object;
	}

	public final void onClick(View paramView) {
		MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.couponId);
	}
}
