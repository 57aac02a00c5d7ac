package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

/**
 * Receives activity results for the order detail page. Only result code 60234 leads to a payment
 * task.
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
    if (paramInt2 == 60234)
      new Thread(new OrderDetailPaymentTask(this, paramInt2));
  }
}
