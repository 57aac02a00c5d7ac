package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.WeShopCartView;

/**
 * 购物车ListView对应的ViewHolder
 */
public final class WeShopCartHolder {
	/**
	 * Views of one cart row. The fields are package-private so code in this package fills them
	 * after inflating the row.
	 */
	ImageView logoView;
	TextView nameText;
	LinearLayout infoLayout;
	TextView distanceText;
	ImageView arrowView;
	TextView addressText;
	TextView priceText;
	TextView countText;
	TextView statusText;
	LinearLayout priceLayout;
	TextView tagText;

	WeShopCartHolder(WeShopCartView weshopCartView) {

	}
}
