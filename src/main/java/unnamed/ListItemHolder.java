package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one home menu row. */
final class ListItemHolder
{
	ImageView icon;
	TextView title;
	TextView badge;

	ListItemHolder(ActionListAdapter adapter)
	{
	}
}
