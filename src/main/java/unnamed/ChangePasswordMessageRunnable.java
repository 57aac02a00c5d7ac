/*
 * Shows the server's message as a long toast in the activity, which is reached through
 * owner.listener.layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class ChangePasswordMessageRunnable implements Runnable
{
	private ChangePasswordRunnable owner;
	private String message;

	ChangePasswordMessageRunnable(ChangePasswordRunnable owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(this.owner.listener.layout.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
