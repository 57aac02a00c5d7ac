/*
 * Handles a load-more request by rebinding the wrapped detail view's content, calling bindDetail
 * with that view's own activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

public final class BindDetailCallback implements LoadMoreCallback {

	private CommodityDetailPageView view;
	public BindDetailCallback(CommodityDetailPageView v) {
		super();
		this.view = v;
	}
	@Override
	public final void onLoadMore() {
		CommodityDetailPageView.bindDetail(view, CommodityDetailPageView.getActivity(view));
	}

}
