/*
 * Shows the load exception's message in an alert. Confirm retries the load, and abort closes the
 * page.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class LoadErrorDialog implements Runnable {
	final HtmlLoadTask owner;
	private Exception error;

	LoadErrorDialog(HtmlLoadTask task, Exception error) {
		super();
		this.owner = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the dialog is printed and then ignored.
		try {
			new AlertDialog.Builder(CommodityDetailPageView
					.getActivity(owner.view))
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.alert)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.confirm,
							new LoadErrorRetryListener(this))
					.setNegativeButton(R.string.abort,
							new LoadErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
