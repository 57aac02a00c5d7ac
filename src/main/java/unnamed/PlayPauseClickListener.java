/*
 * Play/pause toggle for the media screen: while playing, a click shows the play icon and pauses;
 * otherwise it shows the pause icon and starts. The icon thus shows what the next click will do.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MediaPlayerActivity;
import cn.ralrotra.client3793330.R;

public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.play);
			MediaPlayerActivity.getMediaPlayer(this.activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.pause);
			MediaPlayerActivity.getMediaPlayer(this.activity).start();
		}
	}
}
