package unnamed;

/** The reply to a sent comment (ApiClient.sendComment): the status and the comment as kept. */
public final class CommentSendResult
{
	public LoadResult status;
	public Comment comment;

	public CommentSendResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.comment = new Comment(node.getNode("comment"));
	}
}
