package unnamed;

import java.io.Serializable;

/** The shop's data of the logged-in user, and whether the options hide the account row ("1"/"0"). */
public final class UserInfoResult implements Serializable
{
	public LoadResult result;
	public String userName;
	public String imageUrl;
	public String level;
	public int points;
	public String hideAccount;

	public UserInfoResult(JsonNode node)
	{
		this.result = new LoadResult(node.getNode("StatusInfo"));
		this.userName = node.getString("userName");
		this.imageUrl = node.getString("imageUrl");
		this.level = node.getString("level");
		this.points = node.getInt("points");
		this.hideAccount = node.getString("hideAccount");
	}
}
