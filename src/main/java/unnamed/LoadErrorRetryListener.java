/*
 * Retry on the load error dialog shows the progress dialog again and starts the view's load task
 * on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog owner;

	LoadErrorRetryListener(LoadErrorDialog dialog) {
		super();
		this.owner = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getProgressDialog(owner.owner.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(owner.owner.view))
				.start();
	}
}
