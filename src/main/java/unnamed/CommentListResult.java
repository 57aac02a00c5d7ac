package unnamed;

import java.util.ArrayList;

/** A page of comments (ApiClient.getCommentList): the status, the paging and the comments, newest first. */
public final class CommentListResult
{
	public LoadResult status;
	public PageInfo page;
	public ArrayList comments = new ArrayList();

	public CommentListResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.page = new PageInfo(node.getNode("page"));
		for (JsonNode comment : node.getList("comments"))
		{
			this.comments.add(new Comment(comment));
		}
	}
}
