/*
 * Posted by HtmlLoadRunnable when a load fails, carrying the failed LoadResult.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeiboDetailPageView;

final class HtmlLoadResultRunnable implements Runnable {
    private HtmlLoadRunnable parent;
    private LoadResult result;

    HtmlLoadResultRunnable(HtmlLoadRunnable loadRunnable, LoadResult loadResult) {
        parent = loadRunnable;
        result = loadResult;
    }

    @Override
    public final void run() {
        // Hands the stored result and the view's host activity to the view's showLoadResult.
        parent.detailView.showLoadResult(WeiboDetailPageView.getHostActivity(parent.detailView), this.result);
    }
}
