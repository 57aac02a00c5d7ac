/*
 * A dialog button handler that only dismisses the dialog; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
	public PayDismissListener(WeShopPayActivity activity) {
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
