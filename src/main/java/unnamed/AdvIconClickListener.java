/*
 * On a tap, opens the ad's first action, then cancels the pending auto-close, hides the ad and
 * releases the closed latch. With no actions, a tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.PhoneGap;

final class AdvIconClickListener implements View.OnClickListener {
	private AdvIconLoadTask task;

	AdvIconClickListener(AdvIconLoadTask task) {
		this.task = task;
	}

	public final void onClick(View v) {
		if (this.task.items.size() > 0) {
			ActionLauncher.launch(
					this.task.activity,
					(ActionItem) this.task.items.get(0),
					null);
			this.task.activity.handler.removeCallbacks(PhoneGap.getAdvCloseRunnable(this.task.activity));
			this.task.activity.advLayout.setVisibility(View.GONE);
			PhoneGap.getAdvClosedLatch().countDown();
		}
	}
}
