/*
 * A relative layout that hands every touch event to an optional listener first and then dispatches
 * it to its children as usual. The listener's return value is ignored, so it can watch touches but
 * can never consume them or keep them from the children.
 */
package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/** A screen's content area: a touch listener sees every touch before the children do. */
public class LayoutRelative extends RelativeLayout
{
	private View.OnTouchListener dispatchListener;

	public LayoutRelative(Context context)
	{
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(View.OnTouchListener listener)
	{
		this.dispatchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if (this.dispatchListener != null)
		{
			this.dispatchListener.onTouch(this, event);
		}
		return super.dispatchTouchEvent(event);
	}
}
