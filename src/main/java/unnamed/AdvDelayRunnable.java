package unnamed;

import cn.ralrotra.client3793330.PhoneGap;

final class AdvDelayRunnable implements Runnable {
	private AdvPopupTask task;

	AdvDelayRunnable(AdvPopupTask task2) {
		this.task = task2;
	}

	public final void run() {
		this.task.gap.handler.postDelayed(PhoneGap.getAdvCloseRunnable(this.task.gap),
				this.task.gap.advConfig.showDuration);
	}
}
