/*
 * Dialog button handler that closes the dialog and finishes the payment list activity, returning
 * resultInfo.code as its result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.PaylistActivity;

public final class PayFinishDialogListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayFinishDialogListener(PaylistActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.setResult(this.activity.resultInfo.code);
    this.activity.finish();
  }
}
