package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's coupons (wsusercouponlist): its status, the coupons, the extra ones that
 * follow them and the paging.
 */
public final class CouponListResponse
{
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public ArrayList extraItems = new ArrayList();
	public PageInfo pageInfo;

	public CouponListResponse(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode item : node.getList("items"))
		{
			this.items.add(new CartLineItem(item));
		}
		for (JsonNode item : node.getList("extraItems"))
		{
			this.extraItems.add(new CartLineItem(item));
		}
		this.pageInfo = node.has("pageInfo") ? new PageInfo(node.getNode("pageInfo")) : null;
	}
}
