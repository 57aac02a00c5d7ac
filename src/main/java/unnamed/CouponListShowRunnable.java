package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponListShowRunnable
  implements Runnable
{
  private CouponListLoadRunnable owner;

  CouponListShowRunnable(CouponListLoadRunnable owner)
  {
    this.owner = owner;
  }

  /**
   * Main-thread step: the list appears, the empty view hides, and a new adapter is set.
   */
  public final void run()
  {
    MyCouponActivity.couponListView(this.owner.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.emptyView(this.owner.activity).setVisibility(View.GONE);
    MyCouponActivity.couponListView(this.owner.activity).setAdapter(new CouponAdapter(this.owner.activity, MyCouponActivity.appContext(this.owner.activity), MyCouponActivity.couponItems(this.owner.activity)));
  }
}
