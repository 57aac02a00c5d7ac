/*
 * Runs on the coupon activity's handler when the paged coupon list ends up null or empty: hides
 * the list view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponPageEmptyRunnable
  implements Runnable
{
  private CouponPageLoadRunnable owner;

  CouponPageEmptyRunnable(CouponPageLoadRunnable owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MyCouponActivity.couponListView(this.owner.activity).setVisibility(View.GONE);
    MyCouponActivity.emptyView(this.owner.activity).setVisibility(View.VISIBLE);
  }
}
