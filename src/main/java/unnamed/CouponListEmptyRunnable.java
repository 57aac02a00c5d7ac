/*
 * Runs on the coupon activity's handler when the loaded coupon list is null or empty: hides the
 * list view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponListEmptyRunnable
  implements Runnable
{
  private CouponListLoadRunnable owner;

  CouponListEmptyRunnable(CouponListLoadRunnable owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MyCouponActivity.couponListView(this.owner.activity).setVisibility(View.GONE);
    MyCouponActivity.emptyView(this.owner.activity).setVisibility(View.VISIBLE);
  }
}
