/*
 * Posted by the loader when the fetched detail's status is not successful, and shows that status
 * message in the page's host activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

final class OrderDetailStatusNotifier
  implements Runnable
{
  private OrderDetailLoader loader;

  OrderDetailStatusNotifier(OrderDetailLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getHostActivity(this.loader.page), WeShopOrderDetailPage.getOrderDetail(this.loader.page).status.message);
  }
}
