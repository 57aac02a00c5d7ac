/*
 * When data is ready, passes the detail view's loaded page to its host activity's onDataLoaded.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeiboDetailPageView;

public final class WeiboDetailCallback implements DataReadyCallback {
    private WeiboDetailPageView detailView;

    public WeiboDetailCallback(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onDataReady() {
        // Reads the page that HtmlLoadRunnable stored on the view.
        WeiboDetailPageView.getHostActivity(detailView).onDataLoaded(WeiboDetailPageView.getLoadedPage(detailView));
    }
}
