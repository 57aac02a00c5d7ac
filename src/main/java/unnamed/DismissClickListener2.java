package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
	public DismissClickListener2(WeShopPayActivity activity) {
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
