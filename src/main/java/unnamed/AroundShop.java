package unnamed;

import java.io.Serializable;

/**
 * A shop near the user: the list's row (picture, name, hours, address, the discount badge of
 * promotionType 1) and, in a shop's own reply, its detail (summary, phone, web page and remark).
 * Missing texts read "".
 */
public final class AroundShop implements Serializable
{
	public String id;
	public String imageUrl;
	public String name;
	public String businessHours;
	public String address;
	public int promotionType;
	public String summary;
	public String phone;
	public String pageUrl;
	public String remark;

	public AroundShop(JsonNode node)
	{
		this.id = node.getString("id");
		this.imageUrl = node.getString("imageUrl");
		this.name = node.getString("name");
		this.businessHours = node.getString("businessHours");
		this.address = node.getString("address");
		this.promotionType = node.getInt("promotionType");
		this.summary = node.getString("summary");
		this.phone = node.getString("phone");
		this.pageUrl = node.getString("pageUrl");
		this.remark = node.getString("remark");
	}
}
