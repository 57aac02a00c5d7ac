/*
 * Dismisses the dialog that reports the button click, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDismissListener(WeShopOrderDetailPage page)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
