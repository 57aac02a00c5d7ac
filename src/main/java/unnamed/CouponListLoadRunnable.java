package unnamed;

import android.content.Context;
import android.os.Handler;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Loads the user's coupon list (ft=-2) off the main thread, stores it on the activity and posts
 * the show or empty runnable.
 */
public final class CouponListLoadRunnable
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponListLoadRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.appContext(this.activity);
      String str1 = AppConfig.getServerUrl(localContext, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + AppConfig.getCommonParams(localContext);
      CouponListResponse localCouponListResponse = new CouponListResponse(HttpClient.fetch(localContext, str1, 0, true, false));
      // On a non-success status nothing is posted, so the views keep their current state.
      if (localCouponListResponse.status.success)
      {
        MyCouponActivity.setCouponItems(this.activity, localCouponListResponse.items);
        // A null or empty list counts as empty.
        if ((MyCouponActivity.couponItems(this.activity) != null) && (MyCouponActivity.couponItems(this.activity).size() > 0))
        {
          Handler localHandler2 = MyCouponActivity.handler(this.activity);
          CouponListShowRunnable localCouponListShowRunnable = new CouponListShowRunnable(this);
          localHandler2.post(localCouponListShowRunnable);
        }
        else
        {
          Handler localHandler1 = MyCouponActivity.handler(this.activity);
          CouponListEmptyRunnable localCouponListEmptyRunnable = new CouponListEmptyRunnable(this);
          localHandler1.post(localCouponListEmptyRunnable);
        }
      }
    }
    catch (Exception localException)
    {
      // Exceptions are only logged.
      localException.printStackTrace();
    }
  }
}
