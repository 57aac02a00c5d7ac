package unnamed;

import java.util.ArrayList;

/**
 * The app's start-up data from the server: the home menu (actions and action groups), how it is
 * laid out, the splash, the web home page and an update notice.
 */
public final class AppInfo
{
	public LoadResult status;
	public int layoutType;
	public boolean hideAccount;
	public boolean badgeEnabled;
	public int unreadCount;
	public String homeUrl;
	public Splash splash;
	public ArrayList actions = new ArrayList();
	public ArrayList actionGroups = new ArrayList();
	public UserInfo user;
	public String noticeId;
	public String noticeUrl;
	public String noticeMessage;
	public String noticeDate;

	public AppInfo(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.layoutType = node.getInt("layoutType");
		this.hideAccount = node.getBoolean("hideAccount");
		this.badgeEnabled = node.getBoolean("badgeEnabled");
		this.unreadCount = node.getInt("unreadCount");
		this.homeUrl = node.getString("homeUrl");
		this.splash = new Splash(node.getNode("splash"));
		this.user = new UserInfo(node.getNode("user"));
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
		for (JsonNode group : node.getList("actionGroups"))
		{
			this.actionGroups.add(new ActionGroup(group));
		}
		JsonNode notice = node.getNode("notice");
		this.noticeId = notice.getString("id");
		this.noticeUrl = notice.getString("url");
		this.noticeMessage = notice.getString("message");
		this.noticeDate = notice.getString("date");
	}

	/** The splash icon and what a tap on it opens (linkMode 0 only). */
	public static final class Splash
	{
		public String iconUrl;
		public int linkMode;
		public ArrayList actions = new ArrayList();

		Splash(JsonNode node)
		{
			this.iconUrl = node.getString("iconUrl");
			this.linkMode = node.getInt("linkMode");
			for (JsonNode action : node.getList("actions"))
			{
				this.actions.add(new ActionItem(action));
			}
		}
	}

	/** The registered user as the server knows it. */
	public static final class UserInfo
	{
		public boolean verified;

		UserInfo(JsonNode node)
		{
			this.verified = node.getBoolean("verified");
		}
	}
}
