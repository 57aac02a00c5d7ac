package unnamed;

/**
 * A link read by ApiClient.handleUrl: "action:N" names an action of the menu, "actiongroup:N" a
 * group; any other link is left to the web view (passThrough).
 */
public final class UrlAction
{
	public UrlActionType type = UrlActionType.NONE;
	public String value = "";
	public boolean passThrough;
	/** "reload:url=U&navid=N": a content page loads its page U or its navigation N. */
	public boolean reload;
	public String url = "";
	public String navId = "";
}
