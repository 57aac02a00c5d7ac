package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3793330.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordLayout layout;
  final EditText oldEdit;
  final EditText pwdEdit;

  ChangePasswordClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.layout = paramChangePasswordLayout;
    this.oldEdit = paramEditText1;
    this.pwdEdit = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new ChangePasswordRunnable(this)).start();
  }
}
