/*
 * Completes a successful logout on the UI thread: clears the global logged-in flag, returns result
 * code 10099 with the activity's fromUserInfo value as the "isFromUserInfo" extra, toasts success,
 * finishes the activity and dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

final class LogoutSuccessRunnable
  implements Runnable
{
  private LogoutRunnable owner;

  LogoutSuccessRunnable(LogoutRunnable owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MyApplication.isLoggedIn = false;
    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo", this.owner.owner.owner.adapter.activity.fromUserInfo);
    // setResult must come before finish for the code and extra to reach the caller.
    this.owner.owner.owner.adapter.activity.setResult(10099, intent);
    Toast.makeText(this.owner.owner.owner.adapter.activity, this.owner.owner.owner.adapter.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
    this.owner.owner.owner.adapter.activity.finish();
    OptionListActivity.progressDialog(this.owner.owner.owner.adapter.activity).dismiss();
  }
}
