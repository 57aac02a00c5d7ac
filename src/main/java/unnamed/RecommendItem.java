package unnamed;

/** A product recommended on a product page: its picture, title and the action that opens it. */
public final class RecommendItem
{
	public String imageUrl;
	public String title;
	public ActionItem action;

	public RecommendItem(JsonNode node)
	{
		this.imageUrl = node.getString("imageUrl");
		this.title = node.getString("title");
		this.action = CommodityDetail.action(node, "action");
	}
}
