/*
 * Builds the login screen. It inflates the login layout into this RelativeLayout, gives the submit
 * text view a LoginClickListener holding the username and password fields, and sets the header
 * title. The activity is kept so the listener and runnable can reach it through the layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.LoginActivity;
import cn.ralrotra.client3793330.R;

public final class LoginLayout extends RelativeLayout
{
  final LoginActivity activity;

  public LoginLayout(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    View.inflate(context, R.layout.login, this);
    EditText nameEdit = (EditText)findViewById(R.id.login_username);
    EditText passwordEdit = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, activity, nameEdit, passwordEdit));
    activity.setHeaderTitle(getResources().getString(R.string.login_title), null);
  }
}
