package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.ManageAccountActivity;

/**
 * Dialog button handler that opens account management with the "isExtends" extra set to true.
 */
final class ManageAccountClickListener
  implements DialogInterface.OnClickListener
{
  private ManageAccountOptionClickListener owner;

  ManageAccountClickListener(ManageAccountOptionClickListener paramManageAccountOwner)
  {
    this.owner = paramManageAccountOwner;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.owner.adapter.activity, ManageAccountActivity.class);
    localIntent.putExtra("isExtends", true);
    this.owner.adapter.activity.startActivity(localIntent);
  }
}
