/*
 * Fetches the user's coupon list in a single request with ft=-2 on a background thread, stores the
 * items on the activity, and posts CouponListShowRunnable or CouponListEmptyRunnable to the
 * activity's handler. A refused status posts nothing and leaves the views as they were; exceptions
 * are only printed.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponListLoadRunnable
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponListLoadRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.appContext(this.activity);
      String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + AppConfig.getCommonParams(context);
      CouponListResponse response = new CouponListResponse(HttpClient.fetch(context, url, 0, true, false));
      if (response.status.success)
      {
        // The items are stored before the check because the show runnable reads them back from the
        // activity.
        MyCouponActivity.setCouponItems(this.activity, response.items);
        if ((MyCouponActivity.couponItems(this.activity) != null) && (MyCouponActivity.couponItems(this.activity).size() > 0))
        {
          MyCouponActivity.handler(this.activity).post(new CouponListShowRunnable(this));
        }
        else
        {
          MyCouponActivity.handler(this.activity).post(new CouponListEmptyRunnable(this));
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
