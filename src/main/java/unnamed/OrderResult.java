package unnamed;

import java.util.ArrayList;

/** The user's orders: each one's title, state and the action that opens its detail. */
public final class OrderResult
{
	public LoadResult status;
	public ArrayList<Order> orders = new ArrayList<Order>();

	public OrderResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode order : node.getList("orders"))
		{
			this.orders.add(new Order(order));
		}
	}

	/** One order of the list. */
	public static final class Order
	{
		public String title;
		public String state;
		public ActionItem action;

		Order(JsonNode node)
		{
			this.title = node.getString("title");
			this.state = node.getString("state");
			this.action = new ActionItem(node.getNode("action"));
		}
	}
}
