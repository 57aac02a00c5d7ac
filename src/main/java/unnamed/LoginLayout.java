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

  public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;
    View.inflate(paramContext, R.layout.login, this);
    EditText localEditText1 = (EditText)findViewById(R.id.login_username);
    EditText localEditText2 = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, localEditText1, localEditText2));
    paramLoginActivity.setHeaderTitle(getResources().getString(R.string.login_title), null);
  }
}
