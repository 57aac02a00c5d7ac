/*
 * Runs after a failed password change. It logs the exception under the ChangePassword tag and
 * shows the general error string in the activity, reached through owner.listener.layout.
 */
package unnamed;

import cn.ralrotra.client3793330.R;

/** The password change request failed: the general error is shown. */
final class ChangePasswordErrorRunnable implements Runnable
{
	private ChangePasswordRunnable owner;
	private Exception error;

	ChangePasswordErrorRunnable(ChangePasswordRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	public final void run()
	{
		ApiClient.logError("ChangePassword", "password change failed", this.error);
		ActionLauncher.showError(this.owner.listener.layout.activity, this.owner.listener.layout.activity.getString(R.string.os_error_msg), null);
	}
}
