/*
 * When run, hides the personal center view's progress view by setting it to GONE.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopPersonalCenterView;

public final class PersonalCenterHider
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterHider(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressView(this.view).setVisibility(View.GONE);
  }
}
