/*
 * Seek bar handler for the media player. It turns a drag into a seek at the same fraction of the
 * track's duration, and does nothing at the start or end of a touch.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3793330.MediaPlayerActivity;

public final class MediaPlayerSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaPlayerSeekListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Only changes made by the user seek. Progress set by code arrives with fromUser false and is
    // ignored.
    if (fromUser)
    {
      // The fraction of the bar is scaled to the duration. For example, progress 30 on a max of
      // 100 with a 200000 ms duration seeks to 0.3 × 200000 = 60000 ms.
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(progress * 1.0D / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
      seekBar.setProgress(progress);
    }
  }

  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
