/*
 * Passes an OrderResult on to the stored WeShopMyOrderView's update method so that the order view
 * can refresh.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopMyOrderView;

public class WeShopOrderHelper
{
  public final WeShopMyOrderView view;

  public WeShopOrderHelper(WeShopMyOrderView view)
  {
    this.view = view;
  }

  public void refresh(OrderResult result)
  {
    this.view.update(result);
  }
}
