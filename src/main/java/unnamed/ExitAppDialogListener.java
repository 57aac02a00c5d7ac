/*
 * Confirm action of the exit dialog for the HTML close button. It sets the HTML activity's result
 * to RESULT_OK, asks MyApplication to finish every activity, and then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.MyApplication;

final class ExitAppDialogListener
  implements DialogInterface.OnClickListener
{
  private HtmlCloseClickListener listener;

  ExitAppDialogListener(HtmlCloseClickListener listener)
  {
    this.listener = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.listener.setup.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.finishAll();
    System.exit(0);
  }
}
