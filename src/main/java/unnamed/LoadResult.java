package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a server reply ("StatusInfo"): success, the message to show, and on failure the
 * actions the user may take and whether a retry is offered.
 */
public final class LoadResult implements Serializable
{
	public boolean success;
	public String message;
	public ArrayList actions = new ArrayList();
	public boolean retryDisabled;

	public LoadResult(JsonNode node)
	{
		this.success = node.getBoolean("success");
		this.message = node.getString("message");
		this.retryDisabled = node.getBoolean("retryDisabled");
		for (JsonNode action : node.getList("actions"))
		{
			this.actions.add(new ActionItem(action));
		}
	}
}
