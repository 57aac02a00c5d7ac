package unnamed;

import java.util.ArrayList;

/** One page of the product list (ApiClient.getListData): the status, the products and the paging. */
public final class ProductPage
{
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public PageInfo paging;

	public ProductPage(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode item : node.getList("items"))
		{
			this.items.add(new ListItemInfo(item));
		}
		if (node.has("paging"))
		{
			this.paging = new PageInfo(node.getNode("paging"));
		}
	}
}
