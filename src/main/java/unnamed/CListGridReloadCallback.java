/*
 * Lets a list that has reached its end ask the grid image-and-text view to reload, through that
 * view's static reload.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGridImgTxtView;

/**
 * Load-more hook that reloads the grid view.
 */
public final class CListGridReloadCallback implements LoadMoreCallback {
    private CListGridImgTxtView view;

    public CListGridReloadCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore() {
        CListGridImgTxtView.reload(this.view);
    }
}
