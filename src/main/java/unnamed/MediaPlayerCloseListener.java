/*
 * Closes the media player screen by finishing its activity whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MediaPlayerActivity;

public final class MediaPlayerCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayerCloseListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
