/*
 * Opens the phone dialer with the shop's number filled in when clicked; an empty number makes the
 * click do nothing. The new-task flag starts the dialer in a task of its own.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

public final class PhoneDialClickListener implements View.OnClickListener {
	private AroundShop detail;
	private WeShopAroundDetailView view;

	public PhoneDialClickListener(WeShopAroundDetailView view, AroundShop detail) {
		this.view = view;
		this.detail = detail;
	}

	public final void onClick(View v) {
		if (!this.detail.phone.equals("")) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + this.detail.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(this.view).startActivity(
					intent);
		}
	}
}
