package unnamed;

import org.json.JSONObject;

/**
 * The reply of a payment request: its status and the pay instruction for the chosen method (data
 * from WsOrderPay, orderId and its trade number tradeNo from PayGet).
 */
public final class ResponseParser
{
	public LoadResult status;
	public String data;
	public String orderId;
	public String tradeNo;

	public ResponseParser(String text) throws Exception
	{
		this(new JsonNode(new JSONObject(text)));
	}

	public ResponseParser(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.data = node.getString("data");
		this.orderId = node.getString("orderId");
		this.tradeNo = node.getString("tradeNo");
	}
}
