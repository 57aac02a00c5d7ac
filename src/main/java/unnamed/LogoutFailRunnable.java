/*
 * Runs on the option activity's handler after a refused or failed logout: toasts the logout-failed
 * message and dismisses the progress dialog, reaching the activity through the owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

final class LogoutFailRunnable
  implements Runnable
{
  private LogoutRunnable owner;

  LogoutFailRunnable(LogoutRunnable owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    Toast.makeText(this.owner.owner.owner.adapter.activity, this.owner.owner.owner.adapter.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
    OptionListActivity.progressDialog(this.owner.owner.owner.adapter.activity).dismiss();
  }
}
