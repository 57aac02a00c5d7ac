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
	 * Views of one cart row, which the cart's list fills after inflating the row.
	 */
	public ImageView logoView;
	public TextView nameText;
	public LinearLayout infoLayout;
	public TextView distanceText;
	public ImageView arrowView;
	public TextView addressText;
	public TextView priceText;
	public TextView countText;
	public TextView statusText;
	public LinearLayout priceLayout;
	public TextView tagText;

	public WeShopCartHolder(WeShopCartView weshopCartView) {

	}
}
