/*
 * Runs on the coupon activity's handler after a page has loaded and asks the activity to refresh
 * the coupon page.
 */
package unnamed;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponPageShowRunnable
  implements Runnable
{
  private CouponPageLoadRunnable owner;

  CouponPageShowRunnable(CouponPageLoadRunnable owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MyCouponActivity.refreshCouponPage(this.owner.activity);
  }
}
