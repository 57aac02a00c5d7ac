/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

public final class DialogCloseClickListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public DialogCloseClickListener(WeShopOrderSubmitView view, Dialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
