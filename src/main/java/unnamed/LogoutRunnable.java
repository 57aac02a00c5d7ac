package unnamed;

import android.os.Handler;

import cn.ralrotra.client3793330.OptionListActivity;

/**
 * Calls the logout endpoint off the main thread and posts the outcome to the activity's handler.
 */
final class LogoutRunnable
  implements Runnable
{
  final LogoutDialogListener owner;

  LogoutRunnable(LogoutDialogListener paramLogoutDialogListener)
  {
    this.owner = paramLogoutDialogListener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity localOptionListActivity = this.owner.owner.adapter.activity;
      String str1 = AppConfig.getServerUrl(localOptionListActivity, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(localOptionListActivity);
      // Only the "StatusInfo" field of the reply decides success.
      LoadResult localLoadResult = new LoadResult(HttpClient.fetch(localOptionListActivity, str1, 0, true, false).getNode("StatusInfo"));
      if (localLoadResult.success)
      {
        Handler localHandler2 = this.owner.owner.adapter.activity.handler;
        LogoutSuccessRunnable localLogoutSuccessRunnable = new LogoutSuccessRunnable(this);
        localHandler2.post(localLogoutSuccessRunnable);
        return;
      }
      Handler localHandler1 = this.owner.owner.adapter.activity.handler;
      LogoutFailRunnable localLogoutFailRunnable = new LogoutFailRunnable(this);
      localHandler1.post(localLogoutFailRunnable);
      return;
    }
    catch (Exception localException)
    {
      // A failed request or reply counts as a refused logout.
      localException.printStackTrace();
      this.owner.owner.adapter.activity.handler.post(new LogoutFailRunnable(this));
    }
  }
}
