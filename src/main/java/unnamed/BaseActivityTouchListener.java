/*
 * Forwards every touch on the watched view to BaseActivity.onScreenTouched before the view handles
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.BaseActivity;

public final class BaseActivityTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public BaseActivityTouchListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    this.activity.onScreenTouched();
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
