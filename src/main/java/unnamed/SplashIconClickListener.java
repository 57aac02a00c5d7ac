/*
 * Makes the splash icon a link. A click launches the first item of the load task's list, removes
 * the pending hide-splash runnable and hides the splash. When the list is empty, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.main;

final class SplashIconClickListener implements View.OnClickListener
{

	private SplashIconLoadTask task;

	SplashIconClickListener(SplashIconLoadTask loadTask)
	{
		task = loadTask;
	}

	public final void onClick(View v)
	{
		if (task.items.size() > 0)
		{
			ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
			main.getHandler().removeCallbacks(
					main.getHideSplashTask(task.activity));
			main.getSplashView(task.activity).setVisibility(View.GONE);
		}
	}
}
