package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.PaylistActivity;

/**
 * Closes the dialog, then ends the payment screen with the stored result code so the caller gets
 * the outcome.
 */
public final class PayFinishDialogListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayFinishDialogListener(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    PaylistActivity localPaylistActivity1 = this.activity;
    localPaylistActivity1.setResult(this.activity.resultInfo.code);
    PaylistActivity localPaylistActivity2 = this.activity;
    localPaylistActivity2.finish();
  }
}
