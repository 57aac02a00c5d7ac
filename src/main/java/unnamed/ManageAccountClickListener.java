/*
 * Dialog button handler that opens ManageAccountActivity from the option list activity with the
 * boolean extra "isExtends" set to true. Neither the dialog nor the pressed button is inspected.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.ManageAccountActivity;

final class ManageAccountClickListener
  implements DialogInterface.OnClickListener
{
  private ManageAccountOptionClickListener owner;

  ManageAccountClickListener(ManageAccountOptionClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.owner.adapter.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.owner.adapter.activity.startActivity(intent);
  }
}
