/*
 * Click listener that only dismisses the dialog it was given; the activity passed to the
 * constructor is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class DismissDialogClickListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
