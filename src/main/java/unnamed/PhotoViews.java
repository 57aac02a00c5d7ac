package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The photo field's preview: the image and the row that holds it with its clear button. */
public final class PhotoViews
{
	public ImageView imageView;
	public View imageLayout;

	public PhotoViews(ImageView imageView, View imageLayout)
	{
		this.imageView = imageView;
		this.imageLayout = imageLayout;
	}
}
