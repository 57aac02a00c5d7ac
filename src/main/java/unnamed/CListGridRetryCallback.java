package unnamed;

import cn.ralrotra.client3793330.view.CListGridImgTxtView;

/**
 * Load-more hook that reloads the grid view.
 */
public final class CListGridRetryCallback implements LoadMoreCallback {
    private CListGridImgTxtView view;

    public CListGridRetryCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore() {
        CListGridImgTxtView.reload(this.view);
    }
}
