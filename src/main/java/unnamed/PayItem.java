/*
 * Holds the display name and payment type code of one payment list row; the activity argument is
 * not stored.
 */
package unnamed;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayItem {
	int payType;
	String name;

	public PayItem(WeShopPayActivity activity, String name,int payType) {
		this.name = name;
		this.payType = payType;
	}
}
