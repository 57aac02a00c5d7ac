package unnamed;

/** The reply to a login: its status and the login the server hands out. */
public final class LoginResult
{
	public LoadResult status;
	public String loginStr;

	public LoginResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.loginStr = node.getString("loginStr");
	}
}
