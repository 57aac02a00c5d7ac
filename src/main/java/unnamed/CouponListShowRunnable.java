package unnamed;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponListShowRunnable
  implements Runnable
{
  private CouponListLoadRunnable owner;

  CouponListShowRunnable(CouponListLoadRunnable paramCouponListLoadRunnable)
  {
    this.owner = paramCouponListLoadRunnable;
  }

  /**
   * Main-thread step: 0 is View.VISIBLE and 8 is View.GONE, so the list appears, the empty view
   * hides, and a new adapter is set.
   */
  public final void run()
  {
    MyCouponActivity.couponListView(this.owner.activity).setVisibility(0);
    MyCouponActivity.emptyView(this.owner.activity).setVisibility(8);
    MyCouponActivity.couponListView(this.owner.activity).setAdapter(new CouponAdapter(this.owner.activity, MyCouponActivity.appContext(this.owner.activity), MyCouponActivity.couponItems(this.owner.activity)));
  }
}
