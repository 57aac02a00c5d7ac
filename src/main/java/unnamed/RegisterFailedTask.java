package unnamed;

import android.app.AlertDialog;

/** The server refused the device's registration: its message is shown. */
final class RegisterFailedTask implements Runnable
{
	private RegisterTask task;

	RegisterFailedTask(RegisterTask registerTask)
	{
		this.task = registerTask;
	}

	public final void run()
	{
		new AlertDialog.Builder(this.task.context).setIcon(2130837672).setTitle(2131165224)
				.setMessage(this.task.result.status.message).setPositiveButton(2131165221, null).show();
	}
}
