package unnamed;

/** A category of the nearby shops; id 0 is all of them. */
public final class ShopCategory
{
	public int id;
	public String name;

	public ShopCategory(JsonNode node)
	{
		this.id = node.getInt("id");
		this.name = node.getString("name");
	}
}
