package unnamed;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Reloads coupons through the activity; same body as CouponRefreshRunnable.
 */
public final class CouponReloadRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponReloadRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void run()
  {
    MyCouponActivity.loadCoupons(this.activity);
  }
}
