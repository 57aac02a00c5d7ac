/*
 * Launches the secondary action from the updater's activity. The action is read from the detail
 * view at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class SecondaryActionClickListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	SecondaryActionClickListener(final DetailUiUpdater updater) {
		super();
		this.parent = updater;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(parent.activity,
				CommodityDetailPageView.getSecondaryAction(parent.detailView), null);
	}
}
