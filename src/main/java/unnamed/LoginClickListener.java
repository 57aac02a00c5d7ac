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

  LoginClickListener(LoginLayout paramLoginLayout, LoginActivity paramLoginActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.layout = paramLoginLayout;
    this.nameEdit = paramEditText1;
    this.passwordEdit = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    String str1 = this.nameEdit.getText().toString().trim();
    String str2 = this.passwordEdit.getText().toString().trim();
    if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
      new Thread(new LoginRunnable(this, str1, str2)).start();
  }
}
