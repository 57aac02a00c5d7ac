package unnamed;

import java.util.ArrayList;

/**
 * A page of nearby shops (ApiClient.getAroundShops): the status, the paging, the shops, the
 * categories to pick from and the extra text the screen shows.
 */
public final class AroundShopListResult
{
	public LoadResult status;
	public PageInfo page;
	public ArrayList shops = new ArrayList();
	public ArrayList categories = new ArrayList();
	public String extra;

	public AroundShopListResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		if (node.has("page"))
		{
			this.page = new PageInfo(node.getNode("page"));
		}
		for (JsonNode shop : node.getList("shops"))
		{
			this.shops.add(new AroundShop(shop));
		}
		for (JsonNode category : node.getList("categories"))
		{
			this.categories.add(new ShopCategory(category));
		}
		this.extra = node.getString("extra");
	}
}
