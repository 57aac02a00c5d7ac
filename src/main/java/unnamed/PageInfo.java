package unnamed;

import java.io.Serializable;

/** The paging of a list reply: the page it holds, how many pages there are and how many items. */
public final class PageInfo implements Serializable
{
	public int currentPage;
	public int pageCount;
	public int count;

	public PageInfo(JsonNode node)
	{
		this.currentPage = node.getInt("currentPage");
		this.pageCount = node.getInt("pageCount");
		this.count = node.getInt("count");
	}
}
