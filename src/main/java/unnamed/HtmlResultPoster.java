package unnamed;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class HtmlResultPoster implements Runnable {
	private HtmlLoadTask t;
	private LoadResult result;

	HtmlResultPoster(HtmlLoadTask t, LoadResult result) {
		super();
		this.t = t;
		this.result = result;
	}

	/**
	 * Runs on the UI thread and shows the failed load status in the view's action dialog.
	 */
	@Override
	public final void run() {
		t.view.showActionDialog(CommodityDetailPageView.getActivity(t.view), result);
	}

}
