package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one news row (NewsListAdapter). */
final class NewsViewHolder
{
	TextView titleView;
	ImageView imageView;
	TextView dateView;
	TextView subtitleView;
	View dividerView;

	NewsViewHolder(NewsListAdapter adapter)
	{
	}
}
