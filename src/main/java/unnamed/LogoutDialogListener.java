/*
 * Confirms logout from a dialog: shows the option activity's progress dialog, then starts
 * LogoutRunnable on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.OptionListActivity;

final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  final LogoutOptionClickListener owner;

  LogoutDialogListener(LogoutOptionClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    OptionListActivity.progressDialog(this.owner.adapter.activity).show();
    new Thread(new LogoutRunnable(this)).start();
  }
}
