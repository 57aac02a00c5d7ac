/*
 * Builds the photo picker and keeps its picks. The constructor reads every image path from the
 * media store, newest first, into two parallel lists (the path and a picked flag) that the grid
 * adapter draws. It also starts selectedPhotos with one closing entry. A grid tap either drops
 * every photo with that path or adds one through addPhoto, and photosChanged then refreshes the
 * counter and both adapters. The camera button goes to AlbumPickerHost, which also becomes the
 * activity's result listener, and the strip uses AlbumAdapter; both receive this view and can
 * reach its state through the static accessors.
 */
package cn.ralrotra.client3793330.view;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.AlbumAdapter;
import unnamed.AlbumPhoto;
import unnamed.AlbumPickerHost;

/**
 * The photo picker: the device's pictures in a grid, where a tap picks or unpicks one (at most 9;
 * past that the hint flashes); the camera adds a shot; the picked photos show in a strip below,
 * where a tap removes one; the counter shows n/9.
 */
public class WeShopAlbumView extends LinearLayout implements AdapterView.OnItemClickListener
{
	/** The device's pictures and which of them are picked. */
	public static final class ImageSelection
	{
		/**
		 * Index i in both lists is the same picture; the constructor appends to them in step, and
		 * a grid tap only sets the flag at an existing index.
		 */
		public ArrayList<String> paths = new ArrayList<String>();
		public ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
	}

	private final BaseActivity activity;
	/** The picked photos, then a type 0 entry that the strip doesn't show. */
	private final ArrayList<AlbumPhoto> selectedPhotos = new ArrayList<AlbumPhoto>();
	private final ImageSelection imageSelection = new ImageSelection();
	private final BaseAdapter galleryAdapter;
	private final AlbumAdapter photoAdapter;
	/**
	 * A copy of the strip adapter's count, set by photosChanged and shown as n/9.
	 */
	private int photoCount;
	private final TextView countText;
	private String cameraPhotoPath;
	private final View limitHintView;
	/**
	 * Fades the hint from fully shown to hidden; the constructor sets its 1500 ms duration.
	 */
	private final Animation limitAnimation = new AlphaAnimation(1, 0);

	public WeShopAlbumView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Added first so that addPhoto, which inserts at size() - 1, puts each new photo before
		// it: [end], then [A, end], then [A, B, end].
		this.selectedPhotos.add(new AlbumPhoto(0, null));
		// Reads only the file path column, newest added first; a null cursor skips the loop and
		// leaves the grid empty.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		while (cursor != null && cursor.moveToNext())
		{
			this.imageSelection.paths.add(cursor.getString(0));
			this.imageSelection.checkedStates.add(Boolean.FALSE);
		}
		if (cursor != null)
		{
			// Closed once read; only the copied paths are kept.
			cursor.close();
		}

		LinearLayout bar = new LinearLayout(activity);
		this.countText = new TextView(activity);
		this.countText.setText("0/9");
		bar.addView(this.countText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button camera = new Button(activity);
		camera.setText(R.string.album_camera);
		bar.addView(camera);
		addView(bar);
		// AlbumPickerHost gets the camera button and takes over the activity's result listener.
		activity.resultListener = new AlbumPickerHost(this, camera);
		TextView hint = new TextView(activity);
		hint.setText(R.string.album_limit_hint);
		this.limitHintView = hint;
		this.limitAnimation.setDuration(1500);
		addView(hint);

		GridView gallery = new GridView(activity);
		gallery.setNumColumns(3);
		this.galleryAdapter = new GalleryAdapter();
		gallery.setAdapter(this.galleryAdapter);
		gallery.setOnItemClickListener(this);
		// Zero height with weight 1 lets the grid take the space the bar, hint and strip leave.
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		GridView strip = new GridView(activity);
		strip.setNumColumns(5);
		this.photoAdapter = new AlbumAdapter(this);
		strip.setAdapter(this.photoAdapter);
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** A picture of the grid: picked, or unpicked with its photo removed. */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		String path = this.imageSelection.paths.get(position);
		if (this.imageSelection.checkedStates.get(position).booleanValue())
		{
			this.imageSelection.checkedStates.set(position, Boolean.FALSE);
			// Scans backwards so a removal doesn't shift the next entry to check. Every entry with
			// the path is removed, and the closing entry's null path never equals it.
			for (int i = this.selectedPhotos.size() - 1; i >= 0; i--)
			{
				if (path.equals(this.selectedPhotos.get(i).path))
				{
					this.selectedPhotos.remove(i);
				}
			}
			photosChanged(this);
		} else if (addPhoto(this, path))
		{
			// The flag is set only when the photo was added, so a tap over the limit leaves the
			// picture unpicked.
			this.imageSelection.checkedStates.set(position, Boolean.TRUE);
		}
	}

	/** Adds a photo before the closing entry; past 9 the hint flashes instead. */
	public static boolean addPhoto(WeShopAlbumView view, String path)
	{
		// The limit is checked against the strip adapter's count, not against
		// selectedPhotos.size().
		if (view.photoAdapter.getCount() >= 9)
		{
			view.limitHintView.startAnimation(view.limitAnimation);
			return false;
		}
		view.selectedPhotos.add(view.selectedPhotos.size() - 1, new AlbumPhoto(1, path));
		photosChanged(view);
		return true;
	}

	private static void photosChanged(WeShopAlbumView view)
	{
		// The count comes from the strip adapter, so the counter matches the strip.
		setPhotoCount(view, view.photoAdapter.getCount());
		view.countText.setText(view.photoCount + "/9");
		view.photoAdapter.notifyDataSetChanged();
		// The grid redraws as well, so its faded pictures follow the changed flags.
		view.galleryAdapter.notifyDataSetChanged();
	}

	/** The device's pictures; a picked one shows faded. */
	private final class GalleryAdapter extends BaseAdapter
	{
		public int getCount()
		{
			return imageSelection.paths.size();
		}

		public Object getItem(int position)
		{
			return imageSelection.paths.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
			// Square cells a third of the screen width across, to fit the three columns; a 1080 px
			// screen gives 360 × 360.
			image.setLayoutParams(new GridView.LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			activity.imageLoader.loadImage(activity, imageSelection.paths.get(position), image, null, activity.screenWidth / 3,
					activity.screenWidth / 3, null, 5);
			// Picked pictures draw at 40% opacity. Others are set back to 1, since a recycled view
			// may still carry an old alpha.
			image.setAlpha(imageSelection.checkedStates.get(position).booleanValue() ? 0.4f : 1f);
			return image;
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView view)
	{
		return view.activity;
	}

	public static ArrayList<AlbumPhoto> getSelectedPhotos(WeShopAlbumView view)
	{
		return view.selectedPhotos;
	}

	public static ImageSelection getImageSelection(WeShopAlbumView view)
	{
		return view.imageSelection;
	}

	public static BaseAdapter getGalleryAdapter(WeShopAlbumView view)
	{
		return view.galleryAdapter;
	}

	public static BaseAdapter getPhotoAdapter(WeShopAlbumView view)
	{
		return view.photoAdapter;
	}

	public static void setPhotoCount(WeShopAlbumView view, int count)
	{
		view.photoCount = count;
	}

	public static TextView getCountText(WeShopAlbumView view)
	{
		return view.countText;
	}

	public static void setCameraPhotoPath(WeShopAlbumView view, String path)
	{
		view.cameraPhotoPath = path;
	}

	public static String getCameraPhotoPath(WeShopAlbumView view)
	{
		return view.cameraPhotoPath;
	}

	public static View getLimitHintView(WeShopAlbumView view)
	{
		return view.limitHintView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view)
	{
		return view.limitAnimation;
	}
}
