package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

/**
 * Receives activity results for the order detail page. A result of a screen it opened (request
 * 60234) leads to a reload task, which reloads the detail when the code is 60235.
 */
public final class OrderDetailResultHandler
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  public OrderDetailResultHandler(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
      new Thread(new OrderDetailReloadTask(this, resultCode)).start();
  }
}
