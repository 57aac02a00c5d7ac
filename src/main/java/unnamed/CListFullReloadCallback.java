package unnamed;

import cn.ralrotra.client3793330.view.CListFullView;

/**
 * Load-more hook that reloads the full list view.
 */
public final class CListFullReloadCallback implements LoadMoreCallback {
    private CListFullView view;

    public CListFullReloadCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore() {
        CListFullView.reload(this.view);
    }
}
