package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An ad of a web mode: its image, shown at most once every intervalMinutes for showDuration ms on
 * its background colour. Display type 0 makes a tap run the first of its actions; closeOnTouch
 * closes it at a touch.
 */
public final class AdvInfo implements Serializable
{
	public int intervalMinutes;
	public long showDuration;
	public int backgroundColor;
	public boolean closeOnTouch;
	public int displayType;
	public String imageUrl;
	public ArrayList actions = new ArrayList();

	public AdvInfo(JsonNode node)
	{
		this.intervalMinutes = node.getInt("intervalMinutes");
		this.showDuration = node.getLong("showDuration");
		this.backgroundColor = ModuleConfig.color(node, "backgroundColor", 0);
		this.closeOnTouch = node.getBoolean("closeOnTouch");
		this.displayType = node.getInt("displayType");
		this.imageUrl = node.getString("imageUrl");
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
	}
}
