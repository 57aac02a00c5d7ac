/*
 * Starts loading the next page of the full list when the user scrolls to its end, showing a footer
 * while a background thread fetches it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListFullView;

public final class CListFullScrollListener implements ScrollListener {
    private CListFullView view;

    public CListFullScrollListener(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only if the list overflows the screen and its last row is visible, e.g. 20 rows, 5
        // visible, first at 15; a repeat call at the same position is ignored.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastScrollPosition(this.view)) {
            CListFullView.setLastScrollPosition(this.view, firstVisibleItem);
            if (CListFullView.getPage(this.view) < CListFullView.getPageCount(view) && !CListFullView.isLoading(this.view)) {
                // Clearing the refreshing flag makes the fetched page append to the existing rows
                // rather than replace them.
                CListFullView.setRefreshing(this.view, false);
                CListFullView.prepareNextPage(this.view);
                CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadTask(this.view)).start();
            }
        }
    }
}
