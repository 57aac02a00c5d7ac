package unnamed;

import cn.ralrotra.client3793330.view.WeShopMyOrderView;

public class WeShopOrderHelper
{
  public final WeShopMyOrderView view;

  public WeShopOrderHelper(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  public void refresh(OrderResult paramOrderResult)
  {
    this.view.update(paramOrderResult);
  }
}
