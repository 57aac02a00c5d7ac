/*
 * Backs the album's gallery with the activity's image paths. The count and the items are read from
 * that array on each call, so they follow whatever array the activity holds at the time. Each view
 * is an image view filled by the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3793330.AlbumActivity;

/** The album's pictures, each as wide as the screen. */
public final class AlbumPictureAdapter extends BaseAdapter
{
	private final AlbumActivity activity;

	public AlbumPictureAdapter(AlbumActivity activity)
	{
		this.activity = activity;
	}

	public final int getCount()
	{
		return AlbumActivity.getImagePaths(this.activity).length;
	}

	public final Object getItem(int position)
	{
		return AlbumActivity.getImagePaths(this.activity)[position];
	}

	public final long getItemId(int position)
	{
		// The position doubles as the id.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		// A recycled view is reused only when it is an image view; otherwise a new one is made.
		ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(this.activity);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Width and height both take the screen width, so a 1080-pixel screen asks for a 1080 by
		// 1080 image, with "w=1080&h=1080" added to its address.
		int width = this.activity.screenWidth;
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String) getItem(position), width, width),
				image, this.activity.defaultImage, width, width, null, 0);
		return image;
	}
}
