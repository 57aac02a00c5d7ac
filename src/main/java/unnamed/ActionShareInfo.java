package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page from the server (ApiClient.fetchContent): its status, name, HTML (or a product's
 * data) in page.content, the original web address when the page is one, and the actions its links
 * name by index.
 */
public final class ActionShareInfo implements Serializable
{
	/** The body of the page. */
	public static final class Page implements Serializable
	{
		public String content;
	}

	public LoadResult result;
	public String name;
	public String orgUrl;
	public Page page = new Page();
	public ArrayList actionItems = new ArrayList();

	public ActionShareInfo(JsonNode node)
	{
		this.result = new LoadResult(node.getNode("StatusInfo"));
		this.name = node.getString("name");
		this.orgUrl = node.getString("orgUrl");
		this.page.content = node.getString("content");
		for (JsonNode action : node.getList("actions"))
		{
			this.actionItems.add(new ActionItem(action));
		}
	}
}
