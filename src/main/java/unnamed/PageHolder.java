package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a product card of the gallery (GalleryPageAdapter). */
final class PageHolder
{
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	PageHolder(GalleryPageAdapter adapter)
	{
	}
}
