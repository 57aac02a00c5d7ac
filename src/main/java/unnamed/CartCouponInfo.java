/*
 * Holds a coupon count and a remark text that starts empty.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderCartView;

public final class CartCouponInfo
{
  public int count;
  String remark = "";

  public CartCouponInfo(WeShopOrderCartView view)
  {
  }
}
