package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3793330.MediaPlayerActivity;

public final class MediaPlayerSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaPlayerSeekListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(paramInt * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
      paramSeekBar.setProgress(paramInt);
    }
  }

  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
