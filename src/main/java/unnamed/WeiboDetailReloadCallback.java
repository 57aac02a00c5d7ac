/*
 * Turns a load-more request into a full reload of the detail view against its host activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements LoadMoreCallback {
    private WeiboDetailPageView detailView;

    public WeiboDetailReloadCallback(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onLoadMore() {
        WeiboDetailPageView.reload(detailView, WeiboDetailPageView.getHostActivity(detailView));
    }
}
