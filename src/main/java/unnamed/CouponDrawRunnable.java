/*
 * Sends a coupon code to the draw endpoint on a background thread and reports back through the
 * activity's handler. A successful status posts CouponDrawSuccessRunnable with the parsed
 * response, and a refused status posts CouponDrawFailRunnable with that response. Any exception
 * also posts CouponDrawFailRunnable, with a response built here whose message is a generic error
 * string.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3793330.MyCouponActivity;
import cn.ralrotra.client3793330.R;

public final class CouponDrawRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  private String couponCode;

  public CouponDrawRunnable(MyCouponActivity activity, String code)
  {
    this.activity = activity;
    this.couponCode = code;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.appContext(this.activity);
      // The code goes into "key=" URL-encoded, with commonParams following and no separator.
      String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + AppConfig.encode(this.couponCode) + AppConfig.getCommonParams(context);
      CouponDrawResponse response = new CouponDrawResponse(HttpClient.fetch(context, url, 0, true, false));
      if (response.status.success)
      {
        MyCouponActivity.handler(this.activity).post(new CouponDrawSuccessRunnable(this, response));
        return;
      }
      MyCouponActivity.handler(this.activity).post(new CouponDrawFailRunnable(this, response));
      return;
    }
    catch (Exception e)
    {
      // A failed request or reply: the failure runnable hides the progress dialog and says so.
      e.printStackTrace();
      // Built from an empty node so the failure runnable gets the same response type; only its
      // message is filled in here.
      CouponDrawResponse response = new CouponDrawResponse(new JsonNode(null));
      response.status.message = this.activity.getString(R.string.os_error_msg);
      MyCouponActivity.handler(this.activity).post(new CouponDrawFailRunnable(this, response));
    }
  }
}
