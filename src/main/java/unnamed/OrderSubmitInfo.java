/*
 * Holds a name string and a value string for the submit view.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

public final class OrderSubmitInfo
{
  public String name;
  public String value;

  public OrderSubmitInfo(WeShopOrderSubmitView view)
  {
  }
}
