/*
 * Adapts the activity's static loadCoupons call to Runnable so it can be handed to a handler or
 * thread; it keeps no other state.
 */
package unnamed;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Reloads coupons through the activity.
 */
public final class CouponReloadRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponReloadRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    MyCouponActivity.loadCoupons(this.activity);
  }
}
