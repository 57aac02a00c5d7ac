/*
 * Opens the action link of a tapped coupon row, if it has one, by passing its couponUrl to
 * ActionLauncher with the activity's app context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponItemClickListener
  implements AdapterView.OnItemClickListener
{
  private MyCouponActivity activity;

  public CouponItemClickListener(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // the list has a header row, so positions are shifted by one
    if (((CartLineItem)MyCouponActivity.couponItems(this.activity).get(position - 1)).couponUrl != null)
    {
      // Example: tapping list position 3 opens the link of element 2 of the activity's coupon
      // items.
      ActionLauncher.launch(MyCouponActivity.appContext(this.activity), ((CartLineItem)MyCouponActivity.couponItems(this.activity).get(position - 1)).couponUrl, null);
    }
  }
}
