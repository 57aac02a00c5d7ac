package unnamed;

import java.io.Serializable;

/**
 * An image of a list, or a text row of the full list: its id and its param (both filter the list
 * when it is tapped), its image and its title.
 */
public final class ImageItem implements Serializable
{
	public int id;
	public String imageUrl;
	public String actionParam;
	public String title;

	public ImageItem(JsonNode node)
	{
		this.id = node.getInt("id");
		this.imageUrl = node.getString("imageUrl");
		this.actionParam = node.getString("actionParam");
		this.title = node.getString("title");
	}
}
