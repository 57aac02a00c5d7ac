/*
 * The constructor reads the page JSON once into four holder objects and a list of RecommendItem.
 * The holders are created with the object, so only their fields can be null. Actions go through
 * the action helper and buttons through a has check, so a missing key yields null instead of an
 * object built from an absent node. Strings and pictures are read without such a check.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A product page's data (the page's content, JSON): the product with its pictures, prices and buy
 * button, a second and a third action, an image promotion and the recommended products. A part
 * without an action or a button holds null there.
 */
public final class CommodityDetail
{
	/** A button of the page: shown or not, greyed, its text and its style (0, 1 or 2). */
	public static final class Button
	{
		public boolean visible;
		public boolean disabled;
		public String text;
		public int style;

		Button(JsonNode node)
		{
			this.visible = node.getBoolean("visible");
			this.disabled = node.getBoolean("disabled");
			this.text = node.getString("text");
			this.style = node.getInt("style");
		}
	}

	/**
	 * The main block: the picture URLs, the texts, the prices as the server's strings and the
	 * optional buy button.
	 */
	public static final class Product
	{
		public ActionItem primaryAction;
		public String[] pictures;
		public String title;
		public String summary;
		public String price;
		public String originalPrice;
		public String extraInfo;
		public String note;
		public String remark;
		public Button buyButton;
	}

	/**
	 * The second block: an optional action with a title, subtitle and description.
	 */
	public static final class Secondary
	{
		public ActionItem action;
		public String title;
		public String subtitle;
		public String description;
	}

	/**
	 * The third block: just an optional action and an optional button.
	 */
	public static final class Tertiary
	{
		public ActionItem action;
		public Button button;
	}

	/**
	 * The image promotion: an optional action, a title, an image URL and an icon.
	 */
	public static final class Promotion
	{
		public ActionItem action;
		public String title;
		public String imageUrl;
		public String icon;
	}

	/**
	 * Because these are created here, callers can read product, secondary, tertiary and
	 * imagePromotion without null checks on the holders themselves.
	 */
	public Product product = new Product();
	public Secondary secondary = new Secondary();
	public Tertiary tertiary = new Tertiary();
	public Promotion imagePromotion = new Promotion();
	public ArrayList recommendations = new ArrayList();

	public CommodityDetail(JsonNode node)
	{
		JsonNode product = node.getNode("product");
		this.product.primaryAction = action(product, "action");
		// The string list is copied into an array; an empty list gives a zero-length array.
		this.product.pictures = product.getStrings("pictures").toArray(new String[0]);
		this.product.title = product.getString("title");
		this.product.summary = product.getString("summary");
		this.product.price = product.getString("price");
		this.product.originalPrice = product.getString("originalPrice");
		this.product.extraInfo = product.getString("extraInfo");
		this.product.note = product.getString("note");
		this.product.remark = product.getString("remark");
		// Null when the product node has no button key; the same rule holds for the tertiary
		// button.
		this.product.buyButton = product.has("button") ? new Button(product.getNode("button")) : null;
		JsonNode secondary = node.getNode("secondary");
		this.secondary.action = action(secondary, "action");
		this.secondary.title = secondary.getString("title");
		this.secondary.subtitle = secondary.getString("subtitle");
		this.secondary.description = secondary.getString("description");
		JsonNode tertiary = node.getNode("tertiary");
		this.tertiary.action = action(tertiary, "action");
		this.tertiary.button = tertiary.has("button") ? new Button(tertiary.getNode("button")) : null;
		JsonNode promotion = node.getNode("promotion");
		this.imagePromotion.action = action(promotion, "action");
		this.imagePromotion.title = promotion.getString("title");
		this.imagePromotion.imageUrl = promotion.getString("imageUrl");
		this.imagePromotion.icon = promotion.getString("icon");
		for (JsonNode item : node.getList("recommendations"))
		{
			this.recommendations.add(new RecommendItem(item));
		}
	}

	/**
	 * Builds an ActionItem from the named child only when that child exists. For example, a
	 * secondary node without an action key leaves secondary.action null.
	 */
	static ActionItem action(JsonNode node, String name)
	{
		return node.has(name) ? new ActionItem(node.getNode(name)) : null;
	}
}
