package unnamed;

/** The reply to a member action (ApiClient.submitMemberAction): the status and the new content, if any. */
public final class ResponseResult
{
	public LoadResult status;
	public String content;

	public ResponseResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.content = node.has("content") ? node.getString("content") : null;
	}
}
