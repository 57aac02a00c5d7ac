/*
 * Holds the three views of a coupon_item_short row, stored as its tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class ShortCouponViewHolder {
	ImageView icon;

	TextView info;

	TextView title;

	ShortCouponViewHolder(MyCouponActivity activity) {

	}
}
