package unnamed;

import java.util.ArrayList;

/**
 * The user's membership of a shop (the personal center): the card (params), whether the user has
 * joined (updated), how many members it has, its content (HTML) and the actions it offers.
 */
public final class MemberInfo
{
	public LoadResult status;
	public Params params;
	public boolean updated;
	public int count;
	public String content;
	public ArrayList actions = new ArrayList();

	public MemberInfo(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.params = new Params(node.getNode("params"));
		this.updated = node.getBoolean("updated");
		this.count = node.getInt("count");
		this.content = node.getString("content");
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
	}

	/** The member card: its id, which the member action sends, and its name. */
	public static final class Params
	{
		public String id;
		public String name;

		Params(JsonNode node)
		{
			this.id = node.getString("id");
			this.name = node.getString("name");
		}
	}
}
