/*
 * Opens the share screen with the view's action item, the product title and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.ShareActivity;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	ShareClickListener(final DetailUiUpdater updater) {
		super();
		this.parent = updater;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(parent.detailView), ShareActivity.class);
		intent.putExtra(
				"ActionItem",
				CommodityDetailPageView.getActionItem(parent.detailView));
		intent.putExtra("Title", parent.data.product.title);
		// An empty picture array sends an empty image URL instead of indexing past the end.
		intent.putExtra(
				"ImageURL",
				parent.data.product.pictures.length > 0 ? parent.data.product.pictures[0]
						: "");
		CommodityDetailPageView.getActivity(parent.detailView).startActivity(intent);
	}
}
