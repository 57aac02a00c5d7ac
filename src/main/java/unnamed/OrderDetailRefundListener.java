/*
 * On click, takes the second action of the loaded order detail, sets its needsConfirm to false and
 * launches it. The detail must therefore hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

public final class OrderDetailRefundListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderDetailRefundListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    ((ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).needsConfirm = false;
    ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page), (ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
  }
}
