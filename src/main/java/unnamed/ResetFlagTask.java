/*
 * Runnable that clears the application's busy flag through MyApplication.setBusy whenever it runs.
 */
package unnamed;

import cn.ralrotra.client3793330.MyApplication;

public final class ResetFlagTask implements Runnable {

	private MyApplication application;

	public ResetFlagTask(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setBusy(application, false);
	}
}
