package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option row. */
final class OptionViewHolder
{
	TextView name;
	ImageView image;

	OptionViewHolder(OptionListAdapter adapter)
	{
	}
}
