/*
 * Runs on the coupon activity's handler after a successful draw: dismisses the progress dialog,
 * then hands the drawn prize from the response to the activity for display.
 */
package unnamed;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponDrawSuccessRunnable
  implements Runnable
{
  private CouponDrawRunnable owner;
  private CouponDrawResponse result;

  CouponDrawSuccessRunnable(CouponDrawRunnable owner, CouponDrawResponse result)
  {
    this.owner = owner;
    this.result = result;
  }

  public final void run()
  {
    MyCouponActivity.progressDialog(this.owner.activity).dismiss();
    MyCouponActivity.showDrawResult(this.owner.activity, this.result.prize);
  }
}
