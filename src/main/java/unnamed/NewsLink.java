package unnamed;

import java.io.Serializable;

/**
 * Where an item of a module page leads: type 0 is no link; any other type runs the action. A link
 * of type 2 points at another item (target), whose image stands in when the item has none.
 */
public final class NewsLink implements Serializable
{
	public int type;
	public String url;
	public ActionItem action;
	public NewsLink target;
	public NewsLink image;

	public NewsLink(JsonNode node)
	{
		this.type = node.getInt("type");
		this.url = node.getString("url");
		this.action = new ActionItem(node.getNode("action"));
		this.target = node.has("target") ? new NewsLink(node.getNode("target")) : null;
		this.image = node.has("image") ? new NewsLink(node.getNode("image")) : null;
	}
}
