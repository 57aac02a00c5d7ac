package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

/**
 * A pick in the shipping (or coupon) dialog of the order: the order is worked out again by the
 * server with that option, on a new thread.
 */
public final class OrderSubmitChoiceListener implements DialogInterface.OnClickListener
{
	final WeShopOrderSubmitView view;
	private boolean coupon;

	public OrderSubmitChoiceListener(WeShopOrderSubmitView view, boolean coupon)
	{
		this.view = view;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		OrderSubmitResult.Choice choice = this.coupon ? WeShopOrderSubmitView.getResult(this.view).coupon
				: WeShopOrderSubmitView.getResult(this.view).shipping;
		new Thread(new OrderSubmitLoader(this, WeShopOrderSubmitView.getQuery(this.view,
				this.coupon ? "Coupon" : "Shipping", choice.options.get(which).id))).start();
	}
}
