package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an action form: its name (the parameter it is sent under), title, kind (type),
 * value, its options, the catalog that fills it (catalogId) and the source of its image (sourceId).
 */
public final class SourceItem implements Serializable
{
	public String name;
	public String title;
	public int type;
	public String value;
	public String catalogId;
	public String sourceId;
	public ArrayList options = new ArrayList();

	public SourceItem(JsonNode node)
	{
		this.name = node.getString("name");
		this.title = node.getString("title");
		this.type = node.getInt("type");
		this.value = node.getString("value");
		this.catalogId = node.getString("catalogId");
		this.sourceId = node.getString("sourceId");
		for (JsonNode option : node.getList("options"))
		{
			this.options.add(new CatalogOption(option));
		}
	}
}
