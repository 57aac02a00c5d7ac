/*
 * An ImageView that clips its canvas to a rounded rectangle with 8 dp corners before the image is
 * drawn.
 */
package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image drawn with rounded corners (a shop's picture in the list of shops). */
public class RoundImageView extends ImageView
{
	private final Path clip = new Path();

	public RoundImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float radius = 8 * getResources().getDisplayMetrics().density;
		// The path is reset and rebuilt on each draw, so the clip follows the view's current size
		// after a resize.
		this.clip.reset();
		this.clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(this.clip);
		super.onDraw(canvas);
	}
}
