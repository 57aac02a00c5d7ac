/*
 * Background task that sends the old and new passwords to the server's UserPswEdit page and shows
 * the server's message through the activity's handler. On success it also clears the stored login
 * password and closes the activity. Any exception is posted to the handler as a
 * ChangePasswordErrorRunnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3793330.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable
  implements Runnable
{
  final ChangePasswordClickListener listener;

  ChangePasswordRunnable(ChangePasswordClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      String oldpwd = this.listener.oldEdit.getText().toString();
      String newpwd = this.listener.pwdEdit.getText().toString();
      ChangePasswordActivity activity = this.listener.layout.activity;
      // substring(1) drops the first character of the common parameters, because here they follow
      // "?" directly. LoginRunnable appends them unchanged after its u= parameter.
      String url = AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit" + "." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity).substring(1);
      // Both passwords are URL-encoded into the POST body, so characters such as & or = in a
      // password cannot split the form fields.
      PasswordEditResult result = new PasswordEditResult(HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldpwd) + "&NewPassWord=" + URLEncoder.encode(newpwd)));
      // The server message is posted whether or not the change succeeded, so the user sees the
      // reply in both cases.
      ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordMessageRunnable(this, result.status.message));
      if (result.status.success)
      {
        SharedPreferences.Editor editor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        // Only the saved password is blanked. The loginstr and username entries written by
        // LoginRunnable stay as they are.
        editor.putString("password", "");
        editor.commit();
        this.listener.layout.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordErrorRunnable(this, e));
    }
  }
}
