package unnamed;

/**
 * The answer to a coupon code (WsDrawCoupon): its status and the prize it drew.
 */
public final class CouponDrawResponse
{
	public LoadResult status;
	public String prize;

	public CouponDrawResponse(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.prize = node.getString("prize");
	}
}
