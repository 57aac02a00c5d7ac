package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponItemClickListener
  implements AdapterView.OnItemClickListener
{
  private MyCouponActivity activity;

  public CouponItemClickListener(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  /**
   * Opens the tapped coupon's URL, and items without a couponUrl ignore the tap. Position 0 would
   * read index -1 and throw.
   */
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // the list has a header row, so positions are shifted by one
    if (((CartLineItem)MyCouponActivity.couponItems(this.activity).get(paramInt - 1)).couponUrl != null)
    {
      Context localContext = MyCouponActivity.appContext(this.activity);
      ActionLauncher.launch(localContext, ((CartLineItem)MyCouponActivity.couponItems(this.activity).get(paramInt - 1)).couponUrl, null);
    }
  }
}
