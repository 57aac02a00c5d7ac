package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one slide menu row. */
final class ActionItemHolder
{
	ImageView icon;
	TextView label;

	ActionItemHolder(MenuBarAdapter adapter)
	{
	}
}
