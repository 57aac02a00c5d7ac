package unnamed;

import java.io.Serializable;

/** One item of a module page's block: a news row, a grid or gallery image, a text or an icon row. */
public final class NewsItem implements Serializable
{
	public String imageUrl;
	public String title;
	public String subtitle;
	public String date;
	public NewsLink link;

	public NewsItem(JsonNode node)
	{
		this.imageUrl = node.getString("imageUrl");
		this.title = node.getString("title");
		this.subtitle = node.getString("subtitle");
		this.date = node.getString("date");
		this.link = new NewsLink(node.getNode("link"));
	}
}
