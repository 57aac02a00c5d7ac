/*
 * Caches the name view of one category row.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class CategoryViewHolder
{
	TextView nameText;

	public CategoryViewHolder(WeShopAroundView aroundView)
	{
	}
}
