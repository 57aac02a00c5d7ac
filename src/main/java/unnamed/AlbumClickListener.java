/*
 * Opens the album screen when the commodity thumbnail is clicked, and passes the detail view's
 * picture list to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.AlbumActivity;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class AlbumClickListener implements View.OnClickListener {
	private DetailUiUpdater parent;

	AlbumClickListener(final DetailUiUpdater updater) {
		super();
		this.parent = updater;
	}

	@Override
	public final void onClick(View v) {
		// The intent is built and started from the detail view's activity, and "isExtends" is
		// always set to true.
		Intent intent = new Intent(CommodityDetailPageView.getActivity(parent.detailView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(parent.detailView));
		CommodityDetailPageView.getActivity(parent.detailView).startActivity(intent);
	}
}
