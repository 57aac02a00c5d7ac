package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3793330.MyCouponActivity;

final class CouponDrawFailRunnable
  implements Runnable
{
  private CouponDrawRunnable owner;
  private CouponDrawResponse result;

  CouponDrawFailRunnable(CouponDrawRunnable paramCouponDrawRunnable, CouponDrawResponse paramCouponDrawResponse)
  {
    this.owner = paramCouponDrawRunnable;
    this.result = paramCouponDrawResponse;
  }

  /**
   * Runs on the main thread: hides the progress dialog and shows the server's status message from
   * the failed response as a toast.
   */
  public final void run()
  {
    MyCouponActivity.progressDialog(this.owner.activity).dismiss();
    Context localContext = MyCouponActivity.appContext(this.owner.activity);
    Toast.makeText(localContext, this.result.status.message, Toast.LENGTH_SHORT).show();
  }
}
