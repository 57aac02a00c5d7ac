/*
 * Submit handler for the password form. It keeps the layout and both text fields, and on each
 * click starts a new thread running ChangePasswordRunnable, which reads those fields and keeps the
 * network request off the UI thread.
 */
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

  ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldEdit, EditText pwdEdit)
  {
    this.layout = layout;
    this.oldEdit = oldEdit;
    this.pwdEdit = pwdEdit;
  }

  public final void onClick(View v)
  {
    new Thread(new ChangePasswordRunnable(this)).start();
  }
}
