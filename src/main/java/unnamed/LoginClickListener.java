/*
 * Submit handler for the login form. It reads and trims the username and password and, if both are
 * non-empty, starts a new thread running LoginRunnable with them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3793330.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final LoginLayout layout;
  private EditText nameEdit;
  private EditText passwordEdit;

  LoginClickListener(LoginLayout layout, LoginActivity activity, EditText nameEdit, EditText passwordEdit)
  {
    this.layout = layout;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
  }

  public final void onClick(View v)
  {
    String userName = this.nameEdit.getText().toString().trim();
    String password = this.passwordEdit.getText().toString().trim();
    // Trimming comes first, so input made only of spaces counts as empty and no request is sent.
    // Nothing is shown to the user in that case.
    if ((userName != null) && (password != null) && (!userName.equals("")) && (!password.equals("")))
      new Thread(new LoginRunnable(this, userName, password)).start();
  }
}
