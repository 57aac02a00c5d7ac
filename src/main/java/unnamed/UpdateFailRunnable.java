package unnamed;

/** The server refused the update check: its message is shown. */
final class UpdateFailRunnable implements Runnable
{
	private CheckUpdateRunnable owner;
	private UpdateResponse response;

	UpdateFailRunnable(CheckUpdateRunnable owner, UpdateResponse response)
	{
		this.owner = owner;
		this.response = response;
	}

	public final void run()
	{
		ActionLauncher.showError(this.owner.owner.adapter.activity, this.response.status.message, this.response.status);
	}
}
