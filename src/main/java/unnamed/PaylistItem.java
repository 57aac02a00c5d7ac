/*
 * Holds the display name and payment type code of one row in the pay list; the activity argument
 * is not stored.
 */
package unnamed;

import cn.ralrotra.client3793330.PaylistActivity;

public final class PaylistItem {
	int payType;
	String name;

	public PaylistItem(PaylistActivity activity, String name,int payType) {
		this.name = name;
		this.payType = payType;
	}
}
