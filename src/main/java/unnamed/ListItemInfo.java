package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A product of the product list (MListView): its images, title, price and the action a tap runs. */
public final class ListItemInfo implements Serializable
{
	public ArrayList images;
	public String title;
	public Price price;
	public ActionItem action;

	public ListItemInfo(JsonNode node)
	{
		this.images = node.getStrings("images");
		if (this.images.isEmpty())
		{
			this.images.add("");
		}
		this.title = node.getString("title");
		if (node.has("price"))
		{
			this.price = new Price(node.getNode("price"));
		}
		this.action = new ActionItem(node.getNode("action"));
	}

	/** A price: its currency sign and amount. */
	public static final class Price implements Serializable
	{
		public String currency;
		public String amount;

		Price(JsonNode node)
		{
			this.currency = node.getString("currency");
			this.amount = node.getString("amount");
		}

		public final String getText()
		{
			return this.currency + this.amount;
		}
	}
}
