/*
 * Holds a name, a note text and an integer type.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderCartView;

public final class CartItemInfo
{
  public String name;
  public String note;
  public int type;

  public CartItemInfo(WeShopOrderCartView view)
  {
  }
}
