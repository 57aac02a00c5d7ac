package unnamed;

import java.util.ArrayList;

/**
 * The order a shop's cart makes, as the server works it out: its rows ("infos"), the offers it
 * takes, the shipping and coupon choices with the selected ones, and the total.
 */
public final class OrderSubmitResult
{
	public LoadResult status;
	public String currency;
	public ArrayList<JsonNode> infos;
	public ArrayList<CartLineItem> lineItems = new ArrayList<CartLineItem>();
	public Choice shipping;
	public Choice coupon;
	public double total;

	public OrderSubmitResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.currency = node.getString("currency");
		this.infos = node.getList("infos");
		for (JsonNode item : node.getList("lineItems"))
		{
			this.lineItems.add(new CartLineItem(item));
		}
		this.shipping = new Choice(node.getNode("shipping"));
		this.coupon = new Choice(node.getNode("coupon"));
		this.total = node.getDouble("total");
	}

	/** The options of one choice and the selected one. */
	public static final class Choice
	{
		public int optionCount;
		public ArrayList<Option> options = new ArrayList<Option>();
		public Option selected;

		Choice(JsonNode node)
		{
			this.optionCount = node.getInt("optionCount");
			for (JsonNode option : node.getList("options"))
			{
				this.options.add(new Option(option));
			}
			this.selected = new Option(node.getNode("selected"));
		}
	}

	/** An option: its id, name and amount (a coupon's is negative). */
	public static final class Option
	{
		public String id;
		public String name;
		public String amount;

		Option(JsonNode node)
		{
			this.id = node.getString("id");
			this.name = node.getString("name");
			this.amount = node.getString("amount");
		}
	}
}
