/*
 * Handles the confirm button of the redeem dialog: a non-empty code in the text field goes to the
 * activity's redeemCoupon, and the dialog is dismissed whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3793330.MyCouponActivity;

public final class CouponRedeemClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private EditText inputText;
  private Dialog dialog;

  public CouponRedeemClickListener(MyCouponActivity activity, EditText inputText, Dialog dialog)
  {
    this.activity = activity;
    this.inputText = inputText;
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    if ((this.inputText.getText().length() > 0) && (!this.inputText.getText().equals("")))
      MyCouponActivity.redeemCoupon(this.activity, this.inputText.getText().toString());
    this.dialog.dismiss();
  }
}
