package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.MyApplication;

final class ExitAppDialogListener
  implements DialogInterface.OnClickListener
{
  private HtmlCloseClickListener listener;

  ExitAppDialogListener(HtmlCloseClickListener paramHtmlCloseClickListener)
  {
    this.listener = paramHtmlCloseClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.listener.setup.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.finishAll();
    System.exit(0);
  }
}
