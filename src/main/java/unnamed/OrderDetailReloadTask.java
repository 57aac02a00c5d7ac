/*
 * Holds an activity result code. When run, it starts the page's load task on a new thread only if
 * that code is 60235.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

final class OrderDetailReloadTask
  implements Runnable
{
  private OrderDetailResultHandler handler;
  private int code;

  OrderDetailReloadTask(OrderDetailResultHandler handler, int code)
  {
    this.handler = handler;
    this.code = code;
  }

  @Override
  public final void run()
  {
    if (this.code == 60235)
      new Thread(WeShopOrderDetailPage.getLoadTask(this.handler.page)).start();
  }
}
