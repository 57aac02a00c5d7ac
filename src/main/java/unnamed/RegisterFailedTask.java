/*
 * Posted once a registration is refused; it reads the message from the owning task's result, so
 * that result must be set before it runs.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;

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
		// The confirm button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this.task.context).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert)
				.setMessage(this.task.result.status.message).setPositiveButton(R.string.confirm, null).show();
	}
}
