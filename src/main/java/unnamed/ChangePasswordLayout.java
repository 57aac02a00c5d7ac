/*
 * Builds the change-password screen. It inflates the change_password layout into this
 * RelativeLayout, gives the submit text view a ChangePasswordClickListener holding the old and new
 * password fields, and sets the header title. The activity is kept in a field so the listener and
 * runnable can reach it through the layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.ChangePasswordActivity;
import cn.ralrotra.client3793330.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation must come before the findViewById calls, because the fields are only children of
    // this layout after it runs.
    View.inflate(context, R.layout.change_password, this);
    EditText oldEdit = (EditText)findViewById(R.id.change_password_old);
    EditText newEdit = (EditText)findViewById(R.id.change_password_new);
    ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldEdit, newEdit));
    activity.setHeaderTitle(getResources().getString(R.string.change_password_title), null);
  }
}
