/*
 * Sends the member action for the current member's id off the UI thread. Only when the status
 * succeeds does it post an updater to the UI handler. A failed status changes nothing, and an
 * exception is only printed.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterLoader(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      ResponseResult result = ApiClient.submitMemberAction(WeShopPersonalCenterView.getHostActivity(this.view), WeShopPersonalCenterView.getMemberInfo(this.view).params.id);
      if (result.status.success)
        WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterUpdater(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
