/*
 * Closes the popup early on a touch. It removes the pending close runnable so it won't run later,
 * hides the layout, releases the closed latch and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvPopupShower task;

	AdvTouchListener(AdvPopupShower task) {
		this.task = task;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.task.task.gap.handler.removeCallbacks(PhoneGap.getAdvCloseRunnable(this.task.task.gap));
		this.task.task.gap.advLayout.setVisibility(View.GONE);
		PhoneGap.getAdvClosedLatch().countDown();
		return true;
	}
}
