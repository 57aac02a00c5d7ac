/*
 * Called when the media player is prepared: hides the loading view, shows the time text, sets the
 * title to "film" and starts playback. It then schedules ProgressTimerTask on the activity's
 * scheduler to run every second after a one-second delay. The activity field is package-visible
 * for the timer tasks.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3793330.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public PreparedListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void onPrepared(final MediaPlayer mediaPlayer) {
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(this.activity).setText("film");
		mediaPlayer.start();
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1, 1,
				TimeUnit.SECONDS);
	}
}
