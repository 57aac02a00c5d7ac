/*
 * Builds the change-username screen. It inflates the change_username layout, hands the new-name
 * and password fields to a ChangeUsernameClickListener on the submit text view, and sets the
 * header title. The activity is stored in a field so code holding the layout can reach it.
 */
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

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation must come first, because the findViewById calls below only find children that this
    // inflate has added.
    View.inflate(context, R.layout.change_username, this);
    EditText nameEdit = (EditText)findViewById(R.id.change_name_new);
    EditText pwdEdit = (EditText)findViewById(R.id.change_name_password);
    ((TextView)findViewById(R.id.change_name_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, nameEdit, pwdEdit));
    activity.setHeaderTitle(getResources().getString(R.string.change_username_title), null);
  }
}
