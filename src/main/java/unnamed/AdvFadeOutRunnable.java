/*
 * Fades the popup layout from opaque to transparent over one second, hides it, and counts down the
 * closed latch that AdvPopupTask waits on before it loads the start URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3793330.PhoneGap;

public final class AdvFadeOutRunnable implements Runnable {
	private PhoneGap gap;

	public AdvFadeOutRunnable(PhoneGap gap) {
		this.gap = gap;
	}

	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		this.gap.advLayout.startAnimation(animation);
		this.gap.advLayout.setVisibility(View.GONE);
		PhoneGap.getAdvClosedLatch().countDown();
	}
}
