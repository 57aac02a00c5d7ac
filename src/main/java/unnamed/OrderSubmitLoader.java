package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

/** Asks the server for the order with a new choice, and hands the answer to the view's thread. */
final class OrderSubmitLoader implements Runnable
{
	final OrderSubmitChoiceListener listener;
	private String query;

	OrderSubmitLoader(OrderSubmitChoiceListener listener, String query)
	{
		this.listener = listener;
		this.query = query;
	}

	@Override
	public final void run()
	{
		try
		{
			OrderSubmitResult result = ApiClient.loadOrderSubmit(WeShopOrderSubmitView.getHostActivity(this.listener.view), this.query);
			WeShopOrderSubmitView.getHostActivity(this.listener.view).runOnUiThread(new OrderSubmitRefresher(this, result));
		} catch (Exception e)
		{
			ApiClient.logError("OrderSubmit", this.query, e);
		}
	}
}
