/*
 * Hosts the album screen by replacing the inherited content area with an AlbumLayout and sending
 * touch dispatch to an AlbumTouchListener, both built around this activity. The static get/set
 * pairs give those helpers access to the private adapter, title view, gallery, image paths and
 * touch-down coordinates. Each setter returns the value it stores, so it can be used inside an
 * expression. If any exception occurs during set-up, the activity closes instead of staying
 * half-built.
 */
package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumLayout;
import unnamed.AlbumPictureAdapter;
import unnamed.AlbumTouchListener;

public class AlbumActivity extends BaseActivity {
	private AlbumPictureAdapter albumAdapter;
	private TextView titleView;
	private Gallery gallery;
	private String[] imagePaths;
	/**
	 * Coordinates of the last press, written and read only through the static accessor pairs
	 * below.
	 */
	private float touchDownX;
	private float touchDownY;

	public static float getTouchDownX(AlbumActivity activity) {
		return activity.touchDownX;
	}

	public static float setTouchDownX(AlbumActivity activity, float x) {
		activity.touchDownX = x;
		return x;
	}

	public static AlbumPictureAdapter setAlbumAdapter(AlbumActivity activity, AlbumPictureAdapter adapter) {
		activity.albumAdapter = adapter;
		return adapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setTitleView(AlbumActivity activity, TextView textView) {
		activity.titleView = textView;
		return textView;
	}

	public static String[] setImagePaths(AlbumActivity activity, String[] paths) {
		activity.imagePaths = paths;
		return paths;
	}

	public static float getTouchDownY(AlbumActivity activity) {
		return activity.touchDownY;
	}

	public static float setTouchDownY(AlbumActivity activity, float y) {
		activity.touchDownY = y;
		return y;
	}

	public static String[] getImagePaths(AlbumActivity activity) {
		return activity.imagePaths;
	}

	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumPictureAdapter getAlbumAdapter(AlbumActivity activity) {
		return activity.albumAdapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Clears the content area first so the album layout is the only child.
			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumLayout(this, this));
			contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		} catch (Exception e) {
			// Any failure while building the screen ends the activity rather than leaving an empty
			// or partial album.
			finish();
		}
	}
}
