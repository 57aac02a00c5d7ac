/*
 * Loads the next grid page when the user scrolls to the bottom, showing a progress dialog while a
 * background thread fetches it.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3793330.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView view;

    public GridScrollListener(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All checks sit in one test, so the last position is recorded only when a load actually
        // starts; e.g. 30 cells, 6 visible, first at 24, on page 1 of 3, triggers.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastScrollPosition(this.view)
                && CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view) && !CListGridImgTxtView.isLoading(this.view)) {
            CListGridImgTxtView.setLastScrollPosition(this.view, firstVisibleItem);
            CListGridImgTxtView.setRefreshing(this.view, false);
            CListGridImgTxtView.prepareNextPage(this.view);
            CListGridImgTxtView.getProgressDialog(this.view).show();
            new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
