package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3793330.MyCouponActivity;

/**
 * Closes the given dialog; the activity argument is accepted but not kept.
 */
public final class DismissDialogClickListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public DismissDialogClickListener(MyCouponActivity paramMyCouponActivity, Dialog paramDialog)
  {
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
