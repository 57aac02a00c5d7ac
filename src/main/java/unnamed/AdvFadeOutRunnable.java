package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3793330.PhoneGap;

public final class AdvFadeOutRunnable implements Runnable {
	private PhoneGap gap;

	public AdvFadeOutRunnable(PhoneGap paramPhoneGap) {
		this.gap = paramPhoneGap;
	}

	public final void run() {
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(1000L);
		this.gap.advLayout.startAnimation(localAlphaAnimation);
		this.gap.advLayout.setVisibility(8);
		PhoneGap.getAdvClosedLatch().countDown();
	}
}
