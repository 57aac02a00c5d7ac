package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image cell (ImageGridAdapter, ImageTextAdapter). */
final class ImageViewHolder
{
	ImageView imageView;
	TextView textView;

	ImageViewHolder(Object adapter)
	{
	}
}
