package unnamed;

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
    this.listener.setup.task.activity.setResult(-1);
    MyApplication.activityManager.finishAll();
    System.exit(0);
  }
}
