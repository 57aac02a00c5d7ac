package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Used by type 2 detail rows. On click, uses the coupon by couponId.
 */
final class CouponUseClickListener2 implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponUseClickListener2(CouponAdapter couponAdapter, CartLineItem object) {
		this.adapter = couponAdapter;
		this.coupon = object;
	}

	public final void onClick(View paramView) {
		MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
