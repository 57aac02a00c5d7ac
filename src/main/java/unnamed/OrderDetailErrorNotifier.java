/*
 * Posted to the page's UI handler when loading throws, and shows the exception's message through
 * the page in its host activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

final class OrderDetailErrorNotifier
  implements Runnable
{
  private OrderDetailLoader loader;
  private Exception error;

  OrderDetailErrorNotifier(OrderDetailLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getHostActivity(this.loader.page), this.error.getMessage());
  }
}
