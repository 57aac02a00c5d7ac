package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one icon-and-text row (IconTextAdapter, ImageListAdapter, CListAdapter). */
final class ColumnViewHolder
{
	TextView titleView;
	TextView subtitleView;
	ImageView imageView;

	ColumnViewHolder(Object adapter)
	{
	}
}
