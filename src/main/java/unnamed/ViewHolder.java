package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row with an icon and a title; the owner is the row's adapter. */
final class ViewHolder
{
	ImageView icon;
	TextView title;

	ViewHolder(Object owner)
	{
	}
}
