/*
 * Loads one page of up to 20 coupons on a background thread and merges it into the activity's item
 * list. The response, total count, last page and the list view's last-page flag are all stored on
 * the activity before anything is posted. CouponPageShowRunnable is posted when items exist,
 * otherwise CouponPageEmptyRunnable; a refused status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponPageLoadRunnable
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponPageLoadRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.appContext(this.activity);
      // Whatever page the activity holds when this runs is the page that gets fetched.
      int page = MyCouponActivity.currentPage(this.activity);
      String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=20" + AppConfig.getCommonParams(context);
      MyCouponActivity.setCouponResponse(this.activity, new CouponListResponse(HttpClient.fetch(context, url, 0, true, false)));
      if (MyCouponActivity.getCouponResponse(this.activity).status.success)
      {
        // Without pageInfo the previously stored count and last page stay in place.
        if (MyCouponActivity.getCouponResponse(this.activity).pageInfo != null)
        {
          MyCouponActivity.setTotalCount(this.activity, MyCouponActivity.getCouponResponse(this.activity).pageInfo.count);
          MyCouponActivity.setLastPage(this.activity, MyCouponActivity.getCouponResponse(this.activity).pageInfo.pageCount);
        }
        // Example: with pageCount 3, loading page 3 marks the list as on its last page, while page
        // 2 clears the flag.
        if (MyCouponActivity.currentPage(this.activity) == MyCouponActivity.lastPage(this.activity))
          MyCouponActivity.couponListView(this.activity).isLastPage = true;
        else
          MyCouponActivity.couponListView(this.activity).isLastPage = false;
        // Page 1 replaces the list; later pages append, so page 2 adds its items after the first
        // page's.
        if (MyCouponActivity.currentPage(this.activity) > 1)
          MyCouponActivity.couponItems(this.activity).addAll(MyCouponActivity.getCouponResponse(this.activity).items);
        else
          MyCouponActivity.setCouponItems(this.activity, MyCouponActivity.getCouponResponse(this.activity).items);
        // extraItems, when present, are appended after the page's items on every page.
        if ((MyCouponActivity.getCouponResponse(this.activity).extraItems != null) && (MyCouponActivity.getCouponResponse(this.activity).extraItems.size() > 0))
          MyCouponActivity.couponItems(this.activity).addAll(MyCouponActivity.getCouponResponse(this.activity).extraItems);
        if ((MyCouponActivity.couponItems(this.activity) != null) && (MyCouponActivity.couponItems(this.activity).size() > 0))
        {
          MyCouponActivity.handler(this.activity).post(new CouponPageShowRunnable(this));
        }
        else
        {
          MyCouponActivity.handler(this.activity).post(new CouponPageEmptyRunnable(this));
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
