/*
 * Holds the five views of a coupon_item row, stored as the row's tag for rebinding.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponViewHolder {
	ImageView icon;

	TextView info;

	TextView shop;

	TextView subtitle;

	TextView title;

	CouponViewHolder(MyCouponActivity activity) {

	}
}
