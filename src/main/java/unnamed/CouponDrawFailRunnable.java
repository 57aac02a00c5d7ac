/*
 * Runs on the coupon activity's handler after a refused coupon draw: hides the progress dialog and
 * shows the response's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponDrawFailRunnable
  implements Runnable
{
  private CouponDrawRunnable owner;
  private CouponDrawResponse result;

  CouponDrawFailRunnable(CouponDrawRunnable owner, CouponDrawResponse result)
  {
    this.owner = owner;
    this.result = result;
  }

  public final void run()
  {
    MyCouponActivity.progressDialog(this.owner.activity).dismiss();
    Toast.makeText(MyCouponActivity.appContext(this.owner.activity), this.result.status.message, Toast.LENGTH_SHORT).show();
  }
}
