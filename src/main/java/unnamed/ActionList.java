package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply to an action: its status, title, type and the actions it offers; a form (type 0) has
 * its fields and buttons, and extra is sent along with the page's actions.
 */
public final class ActionList implements Serializable
{
	public LoadResult status;
	public String title;
	public int type;
	public ArrayList actions = new ArrayList();
	public ArrayList<SourceItem> fields = new ArrayList<SourceItem>();
	public ArrayList buttons = new ArrayList();
	public String extra;

	public ActionList(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.title = node.getString("title");
		this.type = node.getInt("type");
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
		for (JsonNode field : node.getList("fields"))
		{
			this.fields.add(new SourceItem(field));
		}
		for (JsonNode button : node.getList("buttons"))
		{
			this.buttons.add(new ActionItem(button));
		}
		this.extra = node.getString("extra");
	}
}
