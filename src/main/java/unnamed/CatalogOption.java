package unnamed;

import java.io.Serializable;

/** One choice of a spinner or check box field: the value sent and the text shown. */
public final class CatalogOption implements Serializable
{
	public String value;
	public String text;

	public CatalogOption(JsonNode node)
	{
		this.value = node.getString("value");
		this.text = node.getString("text");
	}
}
