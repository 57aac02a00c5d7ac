package unnamed;

import java.io.Serializable;

/**
 * An offer that a cart item may take: its type (0 none, 1 a saving from a spent amount, 3 a
 * plain saving), whether it is the chosen one, its id, and the amounts of its condition and
 * benefit. A coupon of the user's list (MyCouponActivity) is one too: its couponId (the log id of a
 * coupon offered to the user, 0 once it is the user's), title, validity, value (scope), amount and
 * threshold, note, shop and the action that opens it (couponUrl).
 */
public final class CartLineItem implements Serializable
{
	public int type;
	public boolean selected;
	public int id;
	public Amount benefit;
	public Amount condition;
	public int couponId;
	public String title;
	public boolean hasValidity;
	public String startDate;
	public String endDate;
	public ListItemInfo.Price scope;
	public String amount;
	public String threshold;
	public String note;
	public AroundShop shop;
	public ActionItem couponUrl;

	public CartLineItem(JsonNode node)
	{
		this.type = node.getInt("type");
		this.selected = node.getBoolean("selected");
		this.id = node.getInt("id");
		this.benefit = new Amount(node.getNode("benefit"));
		this.condition = new Amount(node.getNode("condition"));
		this.couponId = node.getInt("couponId");
		this.title = node.getString("title");
		this.hasValidity = node.has("startDate") && node.has("endDate");
		this.startDate = node.getString("startDate");
		this.endDate = node.getString("endDate");
		this.scope = node.has("scope") ? new ListItemInfo.Price(node.getNode("scope")) : null;
		this.amount = node.getString("amount");
		this.threshold = node.getString("threshold");
		this.note = node.getString("note");
		this.shop = node.has("shop") ? new AroundShop(node.getNode("shop")) : null;
		this.couponUrl = node.has("couponUrl") ? new ActionItem(node.getNode("couponUrl")) : null;
	}

	/** An amount of money as the server writes it. */
	public static final class Amount implements Serializable
	{
		public String amount;

		Amount(JsonNode node)
		{
			this.amount = node.getString("amount");
		}
	}
}
