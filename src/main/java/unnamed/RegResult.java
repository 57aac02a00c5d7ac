package unnamed;

/** The reply to the device's registration: the login and the account made for it. */
public final class RegResult
{
	public LoadResult status;
	public String loginString;
	public String userName;
	public String password;

	public RegResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.loginString = node.getString("loginString");
		this.userName = node.getString("userName");
		this.password = node.getString("password");
	}
}
