/*
 * Loads the detail page content on the calling thread, then either builds the UI or reports a
 * failure. A loading flag on the view turns a second run into a no-op while one is active. Each
 * outcome clears the flag and dismisses the progress dialog. Failures are shown through runnables
 * posted to the view's UI handler.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

public final class HtmlLoadTask implements Runnable {
	final CommodityDetailPageView view;

	public HtmlLoadTask(CommodityDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		if (!CommodityDetailPageView.isLoading(this.view)) {
			CommodityDetailPageView.setLoading(this.view, true);
			ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The zid, action id and parameter come from the view's action item, which is also
				// passed itself. The other arguments are fixed.
				CommodityDetailPageView.setDetailResult(this.view, ApiClient.fetchContent(
						CommodityDetailPageView.getActivity(this.view),
						CommodityDetailPageView.getActionItem(this.view).zid,
						CommodityDetailPageView.getActionItem(this.view).actionId, "",
						CommodityDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "",
						200, CommodityDetailPageView.getActionItem(this.view), true));
				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
				// An unsuccessful result goes to an action dialog. A thrown exception goes to an
				// error dialog with retry and abort instead.
				if (!CommodityDetailPageView.getDetailResult(this.view).result.success) {
					LoadResult result = CommodityDetailPageView.getDetailResult(this.view).result;
					CommodityDetailPageView.setLoading(this.view, false);
					CommodityDetailPageView.getProgressDialog(this.view).dismiss();
					CommodityDetailPageView.getUiHandler(this.view).post(
							new HtmlResultPoster(this, result));
				} else {
					this.view.setUI(CommodityDetailPageView.getActivity(this.view),
							CommodityDetailPageView.getDetailResult(this.view).page.content);
					CommodityDetailPageView.setLoading(this.view, false);
					CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				}
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(this.view, false);
				CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				CommodityDetailPageView.getUiHandler(this.view).post(new LoadErrorDialog(this, e));
			}
		}
	}
}
