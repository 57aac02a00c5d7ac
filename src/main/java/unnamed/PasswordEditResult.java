package unnamed;

/** The reply to a password change: its status and message. */
public final class PasswordEditResult
{
	public LoadResult status;

	public PasswordEditResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
	}
}
