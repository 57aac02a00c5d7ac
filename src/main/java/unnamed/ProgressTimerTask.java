/*
 * Scheduled each second by PreparedListener; it only posts a ProgressUpdateTask to the activity's
 * handler, so the views are updated on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3793330.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final PreparedListener owner;

	ProgressTimerTask(PreparedListener receiver) {
		this.owner = receiver;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdateTask(this));
	}
}
