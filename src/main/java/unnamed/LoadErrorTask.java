/*
 * Shows a dialog with the content-load exception's message. Retry goes to RetryLoadListener, which
 * restarts the load, and abort goes to LoadErrorExitListener. AlertDialog requires this to run on
 * the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.main;

public final class LoadErrorTask implements
		Runnable
{
	

	
	final main activity;
	private Exception error;

	public LoadErrorTask(main activity, Exception error)
	{
		this.activity = activity;
		this.error = error;
	}

	public final void run()
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.alert).setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new RetryLoadListener(this))
				.setNegativeButton(R.string.abort, new LoadErrorExitListener(this)).show();
	}
}
