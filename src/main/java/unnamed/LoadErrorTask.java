package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.main;

/**
 * Shows the startup load error with retry and cancel buttons.
 */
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
		new AlertDialog.Builder(activity).setIcon(2130837672)
				.setTitle(2131165224).setMessage(error.getMessage())
				.setPositiveButton(2131165223, new RetryLoadListener(this))
				.setNegativeButton(2131165275, new LoadErrorExitListener(this)).show();
	}
}
