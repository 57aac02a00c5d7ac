package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A card of a list: its id, image, title and subtitle, the actions a tap runs, and the detail that
 * picks its layout (type 1: a product with prices).
 */
public final class CardItem implements Serializable
{
	public String id;
	public String imageUrl;
	public String title;
	public String subtitle;
	public ArrayList actions = new ArrayList();
	public Detail detail;

	public CardItem(JsonNode node)
	{
		this.id = node.getString("id");
		this.imageUrl = node.getString("imageUrl");
		this.title = node.getString("title");
		this.subtitle = node.getString("subtitle");
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
		this.detail = new Detail(node.getNode("detail"));
	}

	/** What the card shows besides its image and titles. */
	public static final class Detail implements Serializable
	{
		public int type;
		public Product product;
		/** Where the card is on the map (map lists: MarkerOverlay, MapCardActivity). */
		public MapItem mapItem;

		Detail(JsonNode node)
		{
			this.type = node.getInt("type");
			this.product = new Product(node.getNode("product"));
			this.mapItem = new MapItem(node.getNode("mapItem"));
		}
	}

	/** The product of a type 1 card. */
	public static final class Product implements Serializable
	{
		public String imageUrl;
		public String title;
		public String price;
		public String originalPrice;

		Product(JsonNode node)
		{
			this.imageUrl = node.getString("imageUrl");
			this.title = node.getString("title");
			this.price = node.getString("price");
			this.originalPrice = node.getString("originalPrice");
		}
	}

	/** A place on the map: its coordinates in degrees ("" for none), the marker popup's title and the map card. */
	public static final class MapItem implements Serializable
	{
		public String latitude;
		public String longitude;
		public String title;
		public String imageUrl;
		public String name;
		public String address;
		public String description;
		public String phone;

		MapItem(JsonNode node)
		{
			this.latitude = node.getString("latitude");
			this.longitude = node.getString("longitude");
			this.title = node.getString("title");
			this.imageUrl = node.getString("imageUrl");
			this.name = node.getString("name");
			this.address = node.getString("address");
			this.description = node.getString("description");
			this.phone = node.getString("phone");
		}
	}
}
