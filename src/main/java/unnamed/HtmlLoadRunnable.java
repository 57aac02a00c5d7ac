/*
 * Loads one detail page for a WeiboDetailPageView and shows or reports it. A loading flag on the
 * view guards the load. The page is fetched with the view's detail item. A successful page's
 * content is rendered. A failed result or a thrown exception is posted to the view's handler
 * instead. Every path that sets the flag clears it and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public HtmlLoadRunnable(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        // If a load is already in progress, the run returns without fetching.
        if (!WeiboDetailPageView.isLoading(this.detailView)) {
            // Set before the fetch so that a second run started during the fetch returns at once.
            WeiboDetailPageView.setLoading(this.detailView, true);
            ApiClient.debug("AppDebug", "StartLoadingHtml");
            try {
                // Fetches with the zid, actionId and actionParam of the view's detail item. The
                // item is also passed in whole. The fetched page is stored on the view, where
                // WeiboDetailCallback later reads it.
                WeiboDetailPageView.setLoadedPage(this.detailView,
                        ApiClient.fetchContent(WeiboDetailPageView.getHostActivity(this.detailView),
                                WeiboDetailPageView.getDetailItem(this.detailView).zid,
                                WeiboDetailPageView.getDetailItem(this.detailView).actionId, "",
                                WeiboDetailPageView.getDetailItem(this.detailView).actionParam, 1, 0, "", "", 200,
                                WeiboDetailPageView.getDetailItem(this.detailView), true));
                ApiClient.debug("AppDebug", "EndLoadingHtml");
                // A result that is not successful is reported, not rendered.
                if (!WeiboDetailPageView.getLoadedPage(this.detailView).result.success) {
                    LoadResult result = WeiboDetailPageView.getLoadedPage(this.detailView).result;
                    WeiboDetailPageView.setLoading(this.detailView, false);
                    WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                    // The result is shown on the handler's thread through HtmlLoadResultRunnable.
                    WeiboDetailPageView.getHandler(this.detailView).post(new HtmlLoadResultRunnable(this, result));
                } else {
                    WeiboDetailPageView.renderHtml(this.detailView,
                            WeiboDetailPageView.getHostActivity(this.detailView),
                            WeiboDetailPageView.getLoadedPage(this.detailView).page.content);
                    WeiboDetailPageView.setLoading(this.detailView, false);
                    WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(this.detailView, false);
                WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                // Any exception from the fetch or render ends up here, after the flag is cleared
                // and the dialog dismissed.
                WeiboDetailPageView.getHandler(this.detailView).post(new HtmlLoadErrorRunnable(this, e));
            }
        }
    }
}
