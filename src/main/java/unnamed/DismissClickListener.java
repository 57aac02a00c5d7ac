/*
 * Click handler for a dialog on the coupon screen: it dismisses the dialog and then refreshes the
 * coupon screen through MyCouponActivity.refresh.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class DismissClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;

	public DismissClickListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		MyCouponActivity.refresh(this.activity);
	}
}
