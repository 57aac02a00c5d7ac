package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.OptionListActivity;

final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  final LogoutOwner owner;

  LogoutDialogListener(LogoutOwner paramLogoutOwner)
  {
    this.owner = paramLogoutOwner;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Progress shows first; the success and fail runnables dismiss it.
    OptionListActivity.progressDialog(this.owner.holder.activity).show();
    // The logout request runs off the main thread.
    new Thread(new LogoutRunnable(this)).start();
  }
}
