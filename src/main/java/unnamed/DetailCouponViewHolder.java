/*
 * Holds the eight views of a coupon_item_detail row, kept as the row's tag so CouponAdapter can
 * rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class DetailCouponViewHolder {
	TextView actionButton;

	TextView amount;

	TextView extraInfo;

	ImageView icon;

	TextView secondaryButton;

	TextView subtitle;

	TextView title;

	TextView note;

	DetailCouponViewHolder(MyCouponActivity activity) {

	}
}
