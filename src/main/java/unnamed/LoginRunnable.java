package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3793330.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable
  implements Runnable
{
  final LoginClickListener listener;
  private String userName;
  private String pwd;

  LoginRunnable(LoginClickListener paramLoginClickListener, String paramString1, String paramString2)
  {
    this.listener = paramLoginClickListener;
    this.userName = paramString1;
    this.pwd = paramString2;
  }

  public final void run()
  {
    try
    {
      LoginActivity localContext = this.listener.layout.activity;
      String str2 = this.userName;
      String str3 = this.pwd;
      String urlstr = AppConfig.getServerUrl(localContext, "") + "/passport/UserLogin" + "." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localContext);
      LoginResult localResult = new LoginResult(HttpClient.post(localContext, urlstr, "p=" + URLEncoder.encode(str3)));
      if (localResult.status.success)
      {
        AppConfig.loginString = localResult.loginStr;
        SharedPreferences.Editor localEditor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("loginstr", localResult.loginStr);
        localEditor.putString("username", this.userName);
        localEditor.putString("password", "");
        localEditor.commit();
        this.listener.layout.activity.setResult(Activity.RESULT_OK);
        this.listener.layout.activity.finish();
        return;
      }
      LoginActivity.getHandler(this.listener.layout.activity).post(new LoginFailRunnable(this, localResult));
      return;
    }
    catch (Exception localException)
    {
      LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this, localException));
    }
  }
}
