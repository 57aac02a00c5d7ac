package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of the home menu: its id, title, icon and actions. */
public final class ActionGroup implements Serializable
{
	public int id;
	public String title;
	public String iconUrl;
	public ArrayList items = new ArrayList();

	public ActionGroup(JsonNode node)
	{
		this.id = node.getInt("id");
		this.title = node.getString("title");
		this.iconUrl = node.getString("iconUrl");
		for (JsonNode item : node.getList("items"))
		{
			this.items.add(new ActionItem(item));
		}
	}
}
