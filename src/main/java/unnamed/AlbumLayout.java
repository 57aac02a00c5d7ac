package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.AlbumActivity;

/**
 * The album: the pictures of the intent's "piclist" in a gallery that the album's touch listener
 * turns a picture a swipe; the header shows which picture of how many is shown.
 */
public final class AlbumLayout extends RelativeLayout implements AdapterView.OnItemSelectedListener, View.OnTouchListener
{
	private final AlbumActivity activity;

	public AlbumLayout(AlbumActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		AlbumActivity.setImagePaths(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setTitleView(activity, activity.titleText);
		Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
		gallery.setSpacing(0);
		gallery.setAdapter(AlbumActivity.setAlbumAdapter(activity, new AlbumPictureAdapter(activity)));
		gallery.setOnItemSelectedListener(this);
		gallery.setOnTouchListener(this);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		AlbumActivity.getTitleView(this.activity).setText((position + 1) + "/" + AlbumActivity.getImagePaths(this.activity).length);
	}

	@Override
	public void onNothingSelected(AdapterView parent)
	{
	}

	/** The gallery's own scrolling is left out: the swipes are AlbumTouchListener's. */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		return true;
	}
}
