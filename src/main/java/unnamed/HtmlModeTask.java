package unnamed;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.HtmlModeActivity;

/**
 * Prepares HTML mode off the UI thread: shows the ad icon of advInfo, when there is one, above
 * the page and waits until it has loaded or failed; a loaded icon fades after its duration
 * (AdFadeOutTask). Then the page is set up (HtmlModeSetup).
 */
public final class HtmlModeTask implements Runnable
{
	final HtmlModeActivity activity;

	public HtmlModeTask(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		final AdvInfo adv = this.activity.advInfo;
		if (adv != null && !adv.imageUrl.equals(""))
		{
			this.activity.handler.post(new Runnable()
			{
				public void run()
				{
					ImageView icon = new ImageView(activity);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.gravity = Gravity.CENTER_HORIZONTAL;
					HtmlModeActivity.getContainer(activity).addView(icon, 0, params);
					HtmlModeActivity.setAdView(activity, icon);
					new IconLoadTask(activity, activity, icon, adv.actions).execute(new String[] { adv.imageUrl });
				}
			});
		} else
		{
			HtmlModeActivity.getLatch().countDown();
		}
		try
		{
			HtmlModeActivity.getLatch().await();
		} catch (InterruptedException e)
		{
			return;
		}
		if (HtmlModeActivity.isAdLoaded(this.activity))
		{
			this.activity.handler.postDelayed(HtmlModeActivity.getAdFadeTask(this.activity), adv.showDuration);
		}
		this.activity.handler.post(new HtmlModeSetup(this));
	}
}
