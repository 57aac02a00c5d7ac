/*
 * Calls the logout endpoint on a background thread and posts LogoutSuccessRunnable or
 * LogoutFailRunnable to the option activity's handler, chosen by the StatusInfo node of the reply.
 */
package unnamed;

import cn.ralrotra.client3793330.OptionListActivity;

final class LogoutRunnable
  implements Runnable
{
  final LogoutDialogListener owner;

  LogoutRunnable(LogoutDialogListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      OptionListActivity activity = this.owner.owner.adapter.activity;
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
      // Only the StatusInfo node is parsed; the rest of the reply is not read.
      LoadResult status = new LoadResult(HttpClient.fetch(activity, url, 0, true, false).getNode("StatusInfo"));
      if (status.success)
      {
        this.owner.owner.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
        return;
      }
      this.owner.owner.adapter.activity.handler.post(new LogoutFailRunnable(this));
      return;
    }
    catch (Exception e)
    {
      // A failed request or reply counts as a refused logout.
      e.printStackTrace();
      this.owner.owner.adapter.activity.handler.post(new LogoutFailRunnable(this));
    }
  }
}
