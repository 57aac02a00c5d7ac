/*
 * When data is ready, hands the detail view's current result to its activity's onDataLoaded, as
 * the view holds it at that moment.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

public final class CommodityDetailReadyCallback implements DataReadyCallback {
	private CommodityDetailPageView view;

	public CommodityDetailReadyCallback(CommodityDetailPageView v) {
		super();
		this.view = v;
	}

	@Override
	public final void onDataReady() {
		CommodityDetailPageView.getActivity(view).onDataLoaded(CommodityDetailPageView.getDetailResult(view));
	}

}
