/*
 * Caches the views of one nearby-shop row so a reused row is rebound without lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3793330.component.RoundImageView;
import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class AroundShopViewHolder
{
	RoundImageView shopImage;
	TextView discountText;
	TextView nameText;
	TextView hoursText;
	TextView addressText;

	public AroundShopViewHolder(WeShopAroundView aroundView)
	{
	}
}
