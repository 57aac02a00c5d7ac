package unnamed;

/** A comment on a shop: who wrote it, when, and its text (a reply's text starts with its prefix). */
public final class Comment
{
	public long id;
	public long userId;
	public String userName;
	public String content;
	public String time;

	public Comment(JsonNode node)
	{
		this.id = node.getLong("id");
		this.userId = node.getLong("userId");
		this.userName = node.getString("userName");
		this.content = node.getString("content");
		this.time = node.getString("time");
	}
}
