/*
 * Applies a loaded submit result on the UI thread. On success it applies the result to the view,
 * then swaps the shipping fee and the coupon amount inside the running total and redraws the
 * total. On failure it shows the status message in the host activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

final class OrderSubmitRefresher
  implements Runnable
{
  private OrderSubmitLoader loader;
  private OrderSubmitResult result;

  OrderSubmitRefresher(OrderSubmitLoader loader, OrderSubmitResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.applyResult(this.loader.listener.view, this.result);
      // The fee is swapped only when there is at least one shipping option and the selected one
      // has a non-empty amount. For example, a total of 100 with an old fee of 10 and a new amount
      // of "15" becomes 105.
      if ((this.result.shipping.optionCount > 0) && (this.result.shipping.selected != null) && (this.result.shipping.selected.amount != null) && (!this.result.shipping.selected.amount.equals("")))
      {
        // take the previous fee out of the total and add the new one
        WeShopOrderSubmitView.subtractFromTotal(this.loader.listener.view, WeShopOrderSubmitView.getShippingFee(this.loader.listener.view));
        WeShopOrderSubmitView.setShippingFee(this.loader.listener.view, Double.parseDouble(this.result.shipping.selected.amount));
        WeShopOrderSubmitView.addToTotal(this.loader.listener.view, WeShopOrderSubmitView.getShippingFee(this.loader.listener.view));
        // The total shows as the currency symbol plus two decimals, so 105 reads 105.00.
        WeShopOrderSubmitView.getTotalView(this.loader.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.loader.listener.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.loader.listener.view)) }));
      }
      // The coupon is swapped the same way, and its amount is added. A total of 105 with an old
      // coupon amount of 2 and a selected amount of "3" becomes 106.
      if ((this.result.coupon != null) && (this.result.coupon.selected != null) && (!this.result.coupon.selected.amount.equals("")))
      {
        WeShopOrderSubmitView.subtractFromTotal(this.loader.listener.view, WeShopOrderSubmitView.getCouponAmount(this.loader.listener.view));
        WeShopOrderSubmitView.setCouponAmount(this.loader.listener.view, Double.parseDouble(this.result.coupon.selected.amount));
        WeShopOrderSubmitView.addToTotal(this.loader.listener.view, WeShopOrderSubmitView.getCouponAmount(this.loader.listener.view));
        WeShopOrderSubmitView.getTotalView(this.loader.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.loader.listener.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.loader.listener.view)) }));
      }
      // Returning here skips the failure message below.
      return;
    }
    WeShopOrderSubmitView.showMessage(this.loader.listener.view, WeShopOrderSubmitView.getHostActivity(this.loader.listener.view), this.result.status.message);
  }
}
