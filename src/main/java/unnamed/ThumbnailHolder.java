package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a recommendation cell (ThumbnailAdapter). */
final class ThumbnailHolder
{
	ImageView image;
	TextView text;

	ThumbnailHolder(ThumbnailAdapter adapter)
	{
	}
}
