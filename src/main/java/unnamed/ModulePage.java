package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page from the server: either its HTML, or its blocks (modules) drawn natively over a
 * background colour and image.
 */
public final class ModulePage implements Serializable
{
	public LoadResult result;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList modules = new ArrayList();

	public ModulePage(JsonNode node)
	{
		this.result = new LoadResult(node.getNode("StatusInfo"));
		this.html = node.getString("html");
		this.backgroundColor = ModuleConfig.color(node, "backgroundColor", 0);
		this.backgroundImage = node.getString("backgroundImage");
		for (JsonNode module : node.getList("modules"))
		{
			this.modules.add(new ModuleConfig(module));
		}
	}
}
