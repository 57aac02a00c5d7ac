/*
 * Refreshes the media screen's time text and progress bar while the player is playing; when it is
 * not playing, both stay unchanged.
 */
package unnamed;

import cn.ralrotra.client3793330.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
	private ProgressTimerTask task;

	ProgressUpdateTask(ProgressTimerTask receiver) {
		this.task = receiver;
	}

	@Override
	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(this.task.owner.activity).isPlaying()) {
			float progress = MediaPlayerActivity.getMediaPlayer(this.task.owner.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getMediaPlayer(this.task.owner.activity).getDuration();
			MediaPlayerActivity.getTimeText(this.task.owner.activity).setText(
					MediaPlayerActivity.formatTime((int)progress) + " / " + MediaPlayerActivity.formatTime(duration));
			// The bar value is the played fraction of the bar's max; e.g. 30000 ms of 120000 ms
			// with max 100 gives 25.
			MediaPlayerActivity.getProgressBar(this.task.owner.activity).setProgress(
					(int) (progress / (float) duration * (float) MediaPlayerActivity.getProgressBar(this.task.owner.activity).getMax()));
		}
	}
}
