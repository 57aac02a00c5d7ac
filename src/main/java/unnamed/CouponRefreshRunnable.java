package unnamed;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Reloads coupons through the activity; same body as CouponReloadRunnable.
 */
public final class CouponRefreshRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponRefreshRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    MyCouponActivity.loadCoupons(this.activity);
  }
}
