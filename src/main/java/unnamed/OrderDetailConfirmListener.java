/*
 * On click, launches the stored action item from the order detail page's host activity through
 * ActionLauncher, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmListener
  implements View.OnClickListener
{
  private ActionItem item;
  private WeShopOrderDetailPage page;

  public OrderDetailConfirmListener(WeShopOrderDetailPage page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page), this.item, null);
  }
}
