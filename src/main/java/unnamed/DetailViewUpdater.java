/*
 * Copies a loaded shop record into the detail screen's widgets, and does nothing while no shop is
 * set. Each text field is written only when its value is non-empty, so earlier text otherwise
 * stays. Hours and phone get fallback text instead, and an empty name sets a loading title. It
 * also loads the logo and the web page and shows or hides the discount tag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

public final class DetailViewUpdater implements Runnable {
	/**
	 * Detail screen whose widgets and shop record are reached through its static accessors.
	 */
	private WeShopAroundDetailView view;

	public DetailViewUpdater(WeShopAroundDetailView view) {
		this.view = view;
	}

	public final void run() {
		if (WeShopAroundDetailView.getShop(this.view) != null) {
			// With a name, both the name label and the header title are filled; without one, only
			// the activity title changes.
			if (!WeShopAroundDetailView.getShop(this.view).name.equals("")) {
				WeShopAroundDetailView.getNameText(this.view).setText(
						WeShopAroundDetailView.getShop(this.view).name);
				WeShopAroundDetailView.getActivity(this.view).setHeaderTitle(
						WeShopAroundDetailView.getShop(this.view).name, null);
			} else
				WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.loading);
			// The logo loads into the logo view at a requested 70 by 70.
			if (!WeShopAroundDetailView.getShop(this.view).imageUrl.equals(""))
				WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view),
						WeShopAroundDetailView.getShop(this.view).imageUrl,
						WeShopAroundDetailView.getLogoView(this.view), null, 70, 70, "", 0);
			// Hours always get a line: the fixed prefix plus the value, or the prefix plus a fixed
			// placeholder when the value is empty.
			if (!WeShopAroundDetailView.getShop(this.view).businessHours.equals(""))
				WeShopAroundDetailView.getHoursText(this.view).setText(
						"\u8425\u4e1a\u65f6\u95f4: "
								+ WeShopAroundDetailView.getShop(this.view).businessHours);
			else
				WeShopAroundDetailView.getHoursText(this.view).setText(
						"\u8425\u4e1a\u65f6\u95f4: \u6682\u65e0");
			if (!WeShopAroundDetailView.getShop(this.view).summary.equals(""))
				WeShopAroundDetailView.getSummaryText(this.view).setText(
						WeShopAroundDetailView.getShop(this.view).summary);
			if (!WeShopAroundDetailView.getShop(this.view).address.equals(""))
				WeShopAroundDetailView.getAddressText(this.view).setText(
						WeShopAroundDetailView.getShop(this.view).address);
			if (!WeShopAroundDetailView.getShop(this.view).phone.equals(""))
				WeShopAroundDetailView.getPhoneText(this.view).setText(
						WeShopAroundDetailView.getShop(this.view).phone);
			else
				WeShopAroundDetailView.getPhoneText(this.view).setText(
						R.string.around_phone_number_empty);
			// Only a non-empty page URL starts a load; otherwise the web view keeps its current
			// content.
			if (!WeShopAroundDetailView.getShop(this.view).pageUrl.equals(""))
				WeShopAroundDetailView.getWebView(this.view).loadUrl(
						WeShopAroundDetailView.getShop(this.view).pageUrl);
			if (!WeShopAroundDetailView.getShop(this.view).remark.equals(""))
				WeShopAroundDetailView.getRemarkText(this.view).setText(
						WeShopAroundDetailView.getShop(this.view).remark);
			// Only discount type 1 shows the tag and sets its text and color; every other value
			// takes the default branch, which hides it.
			switch (WeShopAroundDetailView.getShop(this.view).promotionType) {
			default:
				WeShopAroundDetailView.getDiscountTag(this.view).setVisibility(View.INVISIBLE);
				break;
			case 1:
				WeShopAroundDetailView.getDiscountTag(this.view).setVisibility(View.VISIBLE);
				WeShopAroundDetailView.getDiscountTag(this.view).setText("\u6298");
				WeShopAroundDetailView.getDiscountTag(this.view).setBackgroundColor(
						this.view.getResources().getColor(
								R.color.around_listview_adorn));
			}
		}
	}
}
