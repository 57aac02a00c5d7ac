/*
 * Item click handler for the account menu. It maps the tapped row position to a target activity,
 * adds isExtends=true to the Intent, and starts it from the account activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.ChangePasswordActivity;
import cn.ralrotra.client3793330.ChangeUsernameActivity;
import cn.ralrotra.client3793330.LoginActivity;
import cn.ralrotra.client3793330.ManageAccountActivity;
import cn.ralrotra.client3793330.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountLayout layout;

  ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity)
  {
    this.layout = layout;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // Positions follow the order of the four labels in ManageAccountLayout's adapter: 0 change
    // username, 1 password, 2 switch account, 3 account info.
    switch (position)
    {
    case 0:
      intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      intent.setClass(this.layout.activity, ChangePasswordActivity.class);
      break;
    case 2:
      intent.setClass(this.layout.activity, LoginActivity.class);
      break;
    case 3:
      intent.setClass(this.layout.activity, UserInfoActivity.class);
      break;
    // Any other position leaves the Intent with no component set before startActivity.
    default:
      break;
    }
    // Every target receives isExtends set to true.
    intent.putExtra("isExtends", true);
    this.layout.activity.startActivity(intent);
  }
}
