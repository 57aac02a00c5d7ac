/*
 * Cancel on the load error dialog finishes the detail view's activity, closing the page instead of
 * retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog owner;

	LoadErrorCancelListener(LoadErrorDialog dialog) {
		super();
		this.owner = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(owner.owner.view).finish();
	}
}
