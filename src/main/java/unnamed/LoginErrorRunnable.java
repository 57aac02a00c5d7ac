/*
 * Logs the login request's exception under the tag "Login", then shows the generic os_error_msg
 * string, not the exception's text, in the activity reached through the listener's layout.
 */
package unnamed;

import cn.ralrotra.client3793330.R;

/** The login request failed: the general error is shown. */
final class LoginErrorRunnable implements Runnable
{
	private LoginRunnable owner;
	private Exception error;

	LoginErrorRunnable(LoginRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	public final void run()
	{
		ApiClient.logError("Login", "login failed", this.error);
		ActionLauncher.showError(this.owner.listener.layout.activity, this.owner.listener.layout.activity.getString(R.string.os_error_msg), null);
	}
}
