package unnamed;

import cn.ralrotra.client3793330.PaylistActivity;

public final class PaylistItem {
	int payType;
	String name;

	public PaylistItem(PaylistActivity activity, String pName,int pPayType) {
		this.name = pName;
		this.payType = pPayType;
	}
}
