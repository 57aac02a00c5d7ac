/*
 * Lets a touch dismiss the splash at once. It removes the pending hide-splash runnable from the
 * shared handler so it will not fire later, hides the view, and returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.main;

public final class HideOnTouchListener implements
		View.OnTouchListener
{

	
	private main activity;

	public HideOnTouchListener(main activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		main.getHandler().removeCallbacks(main.getHideSplashTask(activity));
		main.getSplashView(activity).setVisibility(View.GONE);
		return true;
	}
}
