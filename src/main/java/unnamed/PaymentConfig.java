package unnamed;

import java.util.ArrayList;

/**
 * How an order may be paid (WsOrderPayType): its methods (names and pay types), the seller the
 * result page names (toUid) and the wallet's public key that signs its pay results.
 */
public final class PaymentConfig
{
	public LoadResult status;
	public ArrayList<String> names = new ArrayList<String>();
	public ArrayList<Integer> types = new ArrayList<Integer>();
	public String toUid;
	public String key;

	public PaymentConfig(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode method : node.getList("methods"))
		{
			this.names.add(method.getString("name"));
			this.types.add(method.getInt("type"));
		}
		this.toUid = node.getString("toUID");
		this.key = node.getString("key");
	}
}
