package unnamed;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

/** Asks the server for the order with a new choice, and hands the answer to the view's thread. */
final class OrderSubmitLoader implements Runnable
{
	final OrderSubmitChoiceListener loader;
	private String query;

	OrderSubmitLoader(OrderSubmitChoiceListener loader, String query)
	{
		this.loader = loader;
		this.query = query;
	}

	@Override
	public final void run()
	{
		try
		{
			OrderSubmitResult result = ApiClient.loadOrderSubmit(WeShopOrderSubmitView.getHostActivity(this.loader.view), this.query);
			WeShopOrderSubmitView.getHostActivity(this.loader.view).runOnUiThread(new OrderSubmitRefresher(this, result));
		} catch (Exception e)
		{
			ApiClient.logError("OrderSubmit", this.query, e);
		}
	}
}
