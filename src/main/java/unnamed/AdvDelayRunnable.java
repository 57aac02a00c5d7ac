/*
 * Runs on the gap's handler once the popup is shown and schedules PhoneGap's close runnable to
 * fire after the configured showDuration.
 */
package unnamed;

import cn.ralrotra.client3793330.PhoneGap;

final class AdvDelayRunnable implements Runnable {
	private AdvPopupTask task;

	AdvDelayRunnable(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.gap.handler.postDelayed(PhoneGap.getAdvCloseRunnable(this.task.gap),
				this.task.gap.advConfig.showDuration);
	}
}
