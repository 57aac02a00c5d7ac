package unnamed;

import java.io.Serializable;

/**
 * How a web mode shows its page (url): full screen or not, a fixed orientation, the toolbar, the
 * floating buttons; and its ad (adv, null for none).
 */
public final class WebModeInfo implements Serializable
{
	public LoadResult status;
	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showToolbar;
	public boolean floatButtons;
	public AdvInfo adv;

	public WebModeInfo(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.url = node.getString("url");
		this.fullScreen = node.getBoolean("fullScreen");
		this.landscape = node.getBoolean("landscape");
		this.portrait = node.getBoolean("portrait");
		this.showToolbar = node.getBoolean("showToolbar");
		this.floatButtons = node.getBoolean("floatButtons");
		this.adv = node.has("adv") ? new AdvInfo(node.getNode("adv")) : null;
	}
}
