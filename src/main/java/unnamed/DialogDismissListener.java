/*
 * Button listener that only dismisses the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopAroundView aroundView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
