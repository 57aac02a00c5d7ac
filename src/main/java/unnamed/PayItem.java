package unnamed;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayItem {
	int payType;
	String name;

	public PayItem(WeShopPayActivity activity, String pName,int pPayType) {
		this.name = pName;
		this.payType = pPayType;
	}
}
