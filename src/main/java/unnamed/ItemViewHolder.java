package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain card of the gallery (GalleryPageAdapter). */
final class ItemViewHolder
{
	ImageView image;
	TextView title;
	TextView subtitle;

	ItemViewHolder(GalleryPageAdapter adapter)
	{
	}
}
