/*
 * Load-more callback: it reloads the list view through the view's controller.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListView;

public final class ListLoadMoreListener implements LoadMoreCallback {

    private CListView view;

    public ListLoadMoreListener(CListView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore() {
        CListView.reload(view, CListView.getController(view));
    }

}
