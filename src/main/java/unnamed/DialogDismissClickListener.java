/*
 * Dismisses whichever dialog reports the button click, so one instance fits any dialog button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissClickListener(WeShopOrderSubmitView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
