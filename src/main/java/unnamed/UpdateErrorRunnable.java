package unnamed;

import cn.ralrotra.client3793330.R;

/** The update check failed (no answer, or one that can't be read): the general error is shown. */
final class UpdateErrorRunnable implements Runnable
{
	private CheckUpdateRunnable owner;
	private Exception error;

	UpdateErrorRunnable(CheckUpdateRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	public final void run()
	{
		ApiClient.logError("CheckUpdate", "update check failed", this.error);
		ActionLauncher.showError(this.owner.owner.adapter.activity, this.owner.owner.adapter.activity.getString(R.string.os_error_msg), null);
	}
}
