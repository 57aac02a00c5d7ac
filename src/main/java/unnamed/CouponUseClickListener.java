package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * On click, asks the activity to use this row's coupon by couponId.
 */
final class CouponUseClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CartLineItem coupon;

	CouponUseClickListener(CouponAdapter couponAdapter, CartLineItem object) {
		this.adapter = couponAdapter;
		this.coupon = object;
	}

	public final void onClick(View paramView) {
		MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
