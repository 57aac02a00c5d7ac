package unnamed;

import java.io.Serializable;

/**
 * One action of the server's menu or pages. zid is its type, the screen it opens; actionId,
 * sourceId and actionParam say what that screen loads.
 */
public final class ActionItem implements Serializable
{
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public int menuType;
	public String title = "";
	public String iconUrl = "";
	public boolean keepHistory = true;
	public int cacheTime;
	/** The server the action is loaded from ("" for the app's own). */
	public String serverType = "";
	/** A content action's page: 0 the content page, 2 a product, 3 a weibo, 301 a person. */
	public int viewType;
	/** A content page's buttons: 1 keeps its toolbar, others float them over the page. */
	public int displayMode;
	/** A category option's icon: 10 and 11 have their own. */
	public int iconType;
	/** The action a map marker's second tap runs before the card's others (MarkerOverlay). */
	public boolean isDefault;
	/** The server's flag that the action wants a confirmation; the order detail's refund clears it. */
	public boolean needsConfirm;
	/** A pay action's (PayGet) ZID suffix after the zid and its UI control. */
	public String zidSuffix = "";
	public int uiControl;

	public ActionItem()
	{
	}

	public ActionItem(JsonNode node)
	{
		this.zid = node.getInt("zid");
		this.actionId = node.getInt("actionId");
		this.sourceId = node.getString("sourceId");
		this.actionParam = node.getString("actionParam");
		this.menuType = node.getInt("menuType");
		this.title = node.getString("title");
		this.iconUrl = node.getString("iconUrl");
		this.keepHistory = !node.has("keepHistory") || node.getBoolean("keepHistory");
		this.cacheTime = node.getInt("cacheTime");
		this.serverType = node.getString("serverType");
		this.viewType = node.getInt("viewType");
		this.displayMode = node.getInt("displayMode");
		this.iconType = node.getInt("iconType");
		this.isDefault = node.getBoolean("isDefault");
		this.needsConfirm = node.getBoolean("needsConfirm");
		this.zidSuffix = node.getString("zidSuffix");
		this.uiControl = node.getInt("uiControl");
	}
}
