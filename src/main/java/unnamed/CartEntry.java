package unnamed;

/**
 * A row of the cart: a shop's header (its title, subtotal and item count, with the note the buyer
 * writes to it) or one of its items (name, count, amount, unit price, offers group, remark and
 * status). An item has no title.
 */
public final class CartEntry
{
	/** The shop's id for a header, the product's for an item. */
	public String id;
	public String title;
	public double price;
	public String name;
	public int count;
	public int stock;
	public String amount;
	public ListItemInfo.Price subtitle;
	public boolean hasLineItems;
	public int groupId;
	public int remarkType;
	public String remark;
	public int statusType;
	public String status;
	public String note = "";
	/** A header's shop as the cart's list shows it: logo, address, distance, and the action that opens its cart. */
	public String logo;
	public String address;
	public String distance;
	public ActionItem action;

	public CartEntry(JsonNode node)
	{
		this.id = node.getString("id");
		this.title = node.has("title") ? node.getString("title") : null;
		this.price = node.getDouble("price");
		this.name = node.getString("name");
		this.count = node.getInt("count");
		this.stock = node.getInt("stock");
		this.amount = node.getString("amount");
		this.subtitle = new ListItemInfo.Price(node.getNode("subtitle"));
		this.hasLineItems = node.getBoolean("hasLineItems");
		this.groupId = node.getInt("groupId");
		this.remarkType = node.getInt("remarkType");
		this.remark = node.getString("remark");
		this.statusType = node.getInt("statusType");
		this.status = node.getString("status");
		this.logo = node.getString("logo");
		this.address = node.getString("address");
		this.distance = node.getString("distance");
		this.action = new ActionItem(node.getNode("action"));
	}
}
