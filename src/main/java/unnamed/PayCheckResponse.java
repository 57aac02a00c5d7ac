package unnamed;

/**
 * The server's answer whether an order is paid (WsOrderPayCheck).
 */
public final class PayCheckResponse
{
	public LoadResult status;
	public boolean paid;

	public PayCheckResponse(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.paid = node.getBoolean("paid");
	}
}
