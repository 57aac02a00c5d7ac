package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.BaseActivity;

public final class BaseActivityTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public BaseActivityTouchListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.onScreenTouched();
    return false;
  }
}
