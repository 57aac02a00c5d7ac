/*
 * Posted by AdvPopupTask once the popup decision is made; on the handler's thread it has PhoneGap
 * set up the gap's content.
 */
package unnamed;

import cn.ralrotra.client3793330.PhoneGap;

final class AdvFinishRunnable implements Runnable {
	private AdvPopupTask task;

	AdvFinishRunnable(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		PhoneGap.initContent(this.task.gap);
	}
}
