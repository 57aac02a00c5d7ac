package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3793330.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable
  implements Runnable
{
  final ChangePasswordClickListener listener;

  ChangePasswordRunnable(ChangePasswordClickListener paramChangePasswordClickListener)
  {
    this.listener = paramChangePasswordClickListener;
  }

  public final void run()
  {
    try
    {
      String oldpwd = this.listener.oldEdit.getText().toString();
      String newpwd = this.listener.pwdEdit.getText().toString();
      ChangePasswordActivity localContext = this.listener.layout.activity;
      String urlstr = AppConfig.getServerUrl(localContext, "") + "/passport/UserPswEdit" + "." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(localContext).substring(1);
      PasswordEditResult localResult = new PasswordEditResult(HttpClient.post(localContext, urlstr, "OldPassWord=" + URLEncoder.encode(oldpwd) + "&NewPassWord=" + URLEncoder.encode(newpwd)));
      String localMsg = localResult.status.message;
      ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordMessageRunnable(this, localMsg));
      if (localResult.status.success)
      {
        SharedPreferences.Editor localEditor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.listener.layout.activity.finish();
      }
    }
    catch (Exception localException)
    {
      ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordErrorRunnable(this, localException));
    }
  }
}
