/*
 * Runnable that takes the ad view off screen: it starts a one-second fade from full opacity to
 * none on that view, then sets the view GONE so it no longer takes layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3793330.HtmlModeActivity;

public final class AdFadeOutTask implements Runnable {

	private HtmlModeActivity activity;

	public AdFadeOutTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(1000L);
		HtmlModeActivity.getAdView(activity).startAnimation(anim);
		HtmlModeActivity.getAdView(activity).setVisibility(View.GONE);
	}
}
