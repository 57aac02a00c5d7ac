package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.ChangeUsernameActivity;
import cn.ralrotra.client3793330.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    View.inflate(paramContext, R.layout.change_username, this);
    EditText localEditText1 = (EditText)findViewById(R.id.change_name_new);
    EditText localEditText2 = (EditText)findViewById(R.id.change_name_password);
    ((TextView)findViewById(R.id.change_name_submit)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
    paramChangeUsernameActivity.setHeaderTitle(getResources().getString(R.string.change_username_title), null);
  }
}
