package unnamed;

import java.util.ArrayList;

/**
 * The cart as the server sends it: the rows (shop headers and items), the groups of offers its
 * items may take (each with its notes, "infos", and its choices, "lineItems"), the currency and
 * the action that settles the shop's order.
 */
public final class CartResult
{
	public LoadResult status;
	public String currency;
	public ArrayList<CartEntry> entries = new ArrayList<CartEntry>();
	public ArrayList<JsonNode> groups;
	public ActionItem action;

	public CartResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.currency = node.getString("currency");
		for (JsonNode entry : node.getList("entries"))
		{
			this.entries.add(new CartEntry(entry));
		}
		this.groups = node.getList("groups");
		this.action = new ActionItem(node.getNode("action"));
	}
}
