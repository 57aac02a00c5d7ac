package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

/**
 * Receives activity results for the order detail page. A result of a screen it opened (request
 * 60234) leads to a payment task, which reloads the detail when the code is 60235.
 */
public final class OrderDetailResultHandler
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  public OrderDetailResultHandler(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt1 == 60234)
      new Thread(new OrderDetailPaymentTask(this, paramInt2)).start();
  }
}
