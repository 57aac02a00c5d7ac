/*
 * Fetches the order detail for the host activity's action id off the UI thread and stores it in
 * the page. On a successful status it calls showOrderDetail. On a failed status, or when the fetch
 * throws, it posts a notifier to the UI handler that shows the matching message.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

public final class OrderDetailLoader
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoader(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void run()
  {
    try
    {
      WeShopOrderDetailPage.setOrderDetail(this.page, ApiClient.fetchOrderDetail(WeShopOrderDetailPage.getHostActivity(this.page), WeShopOrderDetailPage.getHostActivity(this.page).params.actionId));
      if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success)
        WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailStatusNotifier(this));
      else
        this.page.showOrderDetail();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorNotifier(this, e));
    }
  }
}
