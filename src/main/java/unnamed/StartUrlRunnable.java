/*
 * The last step posted by AdvPopupTask: on the handler's thread it loads the URL from the "url"
 * extra of the gap's launching intent.
 */
package unnamed;

import cn.ralrotra.client3793330.PhoneGap;

final class StartUrlRunnable implements Runnable {
	private AdvPopupTask task;

	StartUrlRunnable(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		
		String url = this.task.gap.getIntent().getStringExtra("url");
		
		PhoneGap.loadUrl(this.task.gap, url);
	}
}
