package unnamed;

import java.util.ArrayList;

/** The reply of /action/Catalog: its status and the choices of the catalog for a value. */
public final class CataLogList
{
	public LoadResult status;
	public ArrayList items = new ArrayList();

	public CataLogList(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode item : node.getList("items"))
		{
			this.items.add(new CatalogOption(item));
		}
	}
}
