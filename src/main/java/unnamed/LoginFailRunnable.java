package unnamed;

/** The server refused the login: its message is shown. */
final class LoginFailRunnable implements Runnable
{
	private LoginRunnable owner;
	private LoginResult result;

	LoginFailRunnable(LoginRunnable owner, LoginResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public final void run()
	{
		ActionLauncher.showError(this.owner.listener.layout.activity, this.result.status.message, this.result.status);
	}
}
