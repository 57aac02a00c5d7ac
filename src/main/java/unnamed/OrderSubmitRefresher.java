package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

/**
 * Applies an order-submit result to the view. On success it refreshes the fields, the shipping fee
 * and the total. Otherwise it shows the status message.
 */
final class OrderSubmitRefresher
  implements Runnable
{
  private OrderSubmitLoader context;
  private OrderSubmitResult result;

  OrderSubmitRefresher(OrderSubmitLoader context, OrderSubmitResult result)
  {
    this.context = context;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.applyResult(this.context.loader.view, this.result);
      // The fee is swapped only when there is at least one shipping option and a non-empty amount,
      // so Double.parseDouble never receives an empty string.
      if ((this.result.shipping.optionCount > 0) && (this.result.shipping.selected != null) && (this.result.shipping.selected.amount != null) && (!this.result.shipping.selected.amount.equals("")))
      {
        // take the previous fee out of the total and add the new one
        WeShopOrderSubmitView.subtractFromTotal(this.context.loader.view, WeShopOrderSubmitView.getShippingFee(this.context.loader.view));
        // Non-numeric text still throws NumberFormatException here. Example: total 100.00, old fee
        // 10 and new amount "12" give 102.00.
        WeShopOrderSubmitView.setShippingFee(this.context.loader.view, Double.parseDouble(this.result.shipping.selected.amount));
        WeShopOrderSubmitView.addToTotal(this.context.loader.view, WeShopOrderSubmitView.getShippingFee(this.context.loader.view));
        // The total is redrawn with two decimals, so 102.0 shows as "102.00" after the currency
        // symbol.
        WeShopOrderSubmitView.getTotalView(this.context.loader.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.context.loader.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.context.loader.view)) }));
      }
      if ((this.result.coupon != null) && (this.result.coupon.selected != null) && (!this.result.coupon.selected.amount.equals("")))
      {
        WeShopOrderSubmitView.subtractFromTotal(this.context.loader.view, WeShopOrderSubmitView.getCouponAmount(this.context.loader.view));
        WeShopOrderSubmitView.setCouponAmount(this.context.loader.view, Double.parseDouble(this.result.coupon.selected.amount));
        WeShopOrderSubmitView.addToTotal(this.context.loader.view, WeShopOrderSubmitView.getCouponAmount(this.context.loader.view));
        WeShopOrderSubmitView.getTotalView(this.context.loader.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.context.loader.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.context.loader.view)) }));
      }
      return;
    }
    WeShopOrderSubmitView.showMessage(this.context.loader.view, WeShopOrderSubmitView.getHostActivity(this.context.loader.view), this.result.status.message);
  }
}
