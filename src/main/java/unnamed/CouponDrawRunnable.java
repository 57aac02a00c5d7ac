package unnamed;

import android.content.Context;
import android.os.Handler;

import cn.ralrotra.client3793330.MyCouponActivity;
import cn.ralrotra.client3793330.R;

/**
 * Draws a coupon for the given code off the main thread; success and failure each post a runnable
 * carrying the parsed response.
 */
public final class CouponDrawRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  private String couponCode;

  public CouponDrawRunnable(MyCouponActivity paramMyCouponActivity, String paramString)
  {
    this.activity = paramMyCouponActivity;
    this.couponCode = paramString;
  }

  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.appContext(this.activity);
      String str1 = this.couponCode;
      // The code goes into "key=" URL-encoded, with commonParams following and no separator.
      String str2 = AppConfig.getServerUrl(localContext, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + AppConfig.encode(str1) + AppConfig.getCommonParams(localContext);
      CouponDrawResponse localCouponDrawResponse = new CouponDrawResponse(HttpClient.fetch(localContext, str2, 0, true, false));
      if (localCouponDrawResponse.status.success)
      {
        Handler localHandler2 = MyCouponActivity.handler(this.activity);
        CouponDrawSuccessRunnable localCouponDrawSuccessRunnable = new CouponDrawSuccessRunnable(this, localCouponDrawResponse);
        localHandler2.post(localCouponDrawSuccessRunnable);
        return;
      }
      Handler localHandler1 = MyCouponActivity.handler(this.activity);
      CouponDrawFailRunnable localCouponDrawFailRunnable = new CouponDrawFailRunnable(this, localCouponDrawResponse);
      localHandler1.post(localCouponDrawFailRunnable);
      return;
    }
    catch (Exception localException)
    {
      // A failed request or reply: the failure runnable hides the progress dialog and says so.
      localException.printStackTrace();
      CouponDrawResponse localCouponDrawResponse = new CouponDrawResponse(new JsonNode(null));
      localCouponDrawResponse.status.message = this.activity.getString(R.string.os_error_msg);
      MyCouponActivity.handler(this.activity).post(new CouponDrawFailRunnable(this, localCouponDrawResponse));
    }
  }
}
