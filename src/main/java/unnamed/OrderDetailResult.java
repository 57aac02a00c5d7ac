package unnamed;

import java.util.ArrayList;

/**
 * An order's detail: its title and state, its rows (shop, items, offer, shipping, coupon, total,
 * note), the messages of its disputes and the actions its state allows.
 */
public final class OrderDetailResult
{
	public LoadResult status;
	public String title;
	public String state;
	public ArrayList<String> rows;
	public ArrayList<String> messages;
	public ArrayList actions = new ArrayList();

	public OrderDetailResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.title = node.getString("title");
		this.state = node.getString("state");
		this.rows = node.getStrings("rows");
		this.messages = node.getStrings("messages");
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
	}
}
