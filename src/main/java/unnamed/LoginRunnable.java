/*
 * Background login task that posts the credentials to the server's UserLogin page. On success it
 * saves the returned login string and the username, sets RESULT_OK and closes the activity. On a
 * failed status it posts LoginFailRunnable, and on any exception it posts LoginErrorRunnable, both
 * through the activity's handler.
 */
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

  LoginRunnable(LoginClickListener listener, String userName, String pwd)
  {
    this.listener = listener;
    this.userName = userName;
    this.pwd = pwd;
  }

  public final void run()
  {
    try
    {
      LoginActivity activity = this.listener.layout.activity;
      // The username goes URL-encoded in the query string, followed by the common parameters as
      // they are. The password goes URL-encoded in the POST body.
      String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin" + "." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(this.userName) + AppConfig.getCommonParams(activity);
      LoginResult result = new LoginResult(HttpClient.post(activity, url, "p=" + URLEncoder.encode(this.pwd)));
      if (result.status.success)
      {
        // The login string is stored both in AppConfig for the running process and in the login
        // preferences for later launches.
        AppConfig.loginString = result.loginStr;
        SharedPreferences.Editor editor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginStr);
        editor.putString("username", this.userName);
        // The password entry is written empty, so only the login string and the username are kept
        // on the device.
        editor.putString("password", "");
        editor.commit();
        // RESULT_OK tells the screen that started LoginActivity for a result that login succeeded.
        this.listener.layout.activity.setResult(Activity.RESULT_OK);
        this.listener.layout.activity.finish();
        return;
      }
      LoginActivity.getHandler(this.listener.layout.activity).post(new LoginFailRunnable(this, result));
      return;
    }
    catch (Exception e)
    {
      LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this, e));
    }
  }
}
