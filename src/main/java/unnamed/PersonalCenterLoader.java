package unnamed;

import cn.ralrotra.client3793330.view.WeShopPersonalCenterView;

/**
 * Background task that submits the member action for the member id. The UI update is posted to the
 * view's handler only when the status is successful.
 */
public final class PersonalCenterLoader
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterLoader(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    this.view = paramWeShopPersonalCenterView;
  }

  @Override
  public final void run()
  {
    try
    {
      ResponseResult localResponseResult = ApiClient.submitMemberAction(WeShopPersonalCenterView.getHostActivity(this.view), WeShopPersonalCenterView.getMemberInfo(this.view).params.id);
      if (localResponseResult.status.success)
        WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterUpdater(this, localResponseResult));
    }
    catch (Exception localException)
    {
      // Any failure is only logged, and nothing is shown to the user.
      localException.printStackTrace();
    }
  }
}
