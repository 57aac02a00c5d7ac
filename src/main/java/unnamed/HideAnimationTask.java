/*
 * Runnable that dismisses the splash view. In the same call, it starts a one-second fade from full
 * to zero opacity on the view and sets the view GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3793330.main;

public final class HideAnimationTask implements
		Runnable
{

	
	private main activity;

	public HideAnimationTask(main activity)
	{
		this.activity = activity;
	}

	// 动画隐藏操作类
	@Override
	public final void run()
	{

		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(1000L);
		main.getSplashView(activity).startAnimation(animation);
		main.getSplashView(activity).setVisibility(View.GONE);
	}
}
