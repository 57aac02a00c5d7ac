/*
 * Gives a touched view focus on press or release if it does not already have it. It returns false
 * so the touch still reaches the view's own handling, such as clicks or scrolling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.main;

public final class FocusOnTouchListener implements
		View.OnTouchListener
{

	public FocusOnTouchListener(main activity)
	{
		super();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
			{
				v.requestFocus();
				break;
			}
			break;
		}
		return false;
	}
}
