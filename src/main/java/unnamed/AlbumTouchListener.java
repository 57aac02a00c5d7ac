/*
 * Tracks a touch from down to up. The down point is stored on the activity. On release the
 * gallery's selection moves one step only when three things hold: the horizontal drag exceeds the
 * touch slop, it exceeds the vertical drag, and the new position stays within the gallery.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Gallery;

import cn.ralrotra.client3793330.AlbumActivity;

/** Sees every touch of the album: a swipe to the left shows the next picture, to the right the one before. */
public final class AlbumTouchListener implements View.OnTouchListener
{
	private final AlbumActivity activity;

	public AlbumTouchListener(AlbumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			AlbumActivity.setTouchDownX(this.activity, event.getX());
			AlbumActivity.setTouchDownY(this.activity, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			float dx = event.getX() - AlbumActivity.getTouchDownX(this.activity);
			float dy = event.getY() - AlbumActivity.getTouchDownY(this.activity);
			Gallery gallery = AlbumActivity.getGallery(this.activity);
			// Example: with item 3 selected, dx = -120 gives next 4. dx = 0 counts as rightward
			// and gives 2, but the slop test then rejects it.
			int next = gallery.getSelectedItemPosition() + (dx < 0 ? 1 : -1);
			if (Math.abs(dx) > ViewConfiguration.get(this.activity).getScaledTouchSlop() && Math.abs(dx) > Math.abs(dy)
					&& next >= 0 && next < gallery.getCount())
			{
				gallery.setSelection(next);
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
