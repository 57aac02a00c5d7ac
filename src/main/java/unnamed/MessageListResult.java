package unnamed;

import java.util.ArrayList;

/** The message history of a member card (ApiClient.loadMessageHistory): the status and the messages, newest first. */
public final class MessageListResult
{
	public LoadResult status;
	public ArrayList messages = new ArrayList();

	public MessageListResult(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode message : node.getList("messages"))
		{
			this.messages.add(new Message(message));
		}
	}

	/** One message: its time, title and text. */
	public static final class Message
	{
		public String time;
		public String title;
		public String text;

		Message(JsonNode node)
		{
			this.time = node.getString("time");
			this.title = node.getString("title");
			this.text = node.getString("text");
		}
	}
}
