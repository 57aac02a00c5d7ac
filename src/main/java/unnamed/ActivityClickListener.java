/*
 * Click handler that, on each click, tells the given BaseActivity to select the item at the index
 * fixed at construction, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.BaseActivity;

public final class ActivityClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public ActivityClickListener(BaseActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  public final void onClick(View v)
  {
    this.activity.selectItem(this.index, true);
  }
}
