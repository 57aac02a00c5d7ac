/*
 * Calls refresh on the given personal center view each time it runs.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterRefresher(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.refresh(this.view);
  }
}
