/*
 * Fetches one page of the full list on a background thread, then routes the outcome to the view:
 * failures and exceptions go to the UI handler as tasks, and success goes through postLoadResult.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListFullView;

public final class ListLoadTask implements Runnable {
    final CListFullView view;

    public ListLoadTask(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The loading flag stops the scroll listener from starting another fetch; on success this
        // method leaves it set.
        CListFullView.setLoading(this.view, true);
        try {
            CListFullView.setListResult(this.view, ApiClient.loadList(CListFullView.getActivity(this.view), CListFullView.getActionItem(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.getExtraParam(this.view)));
            CListFullView.setLoadError(this.view, false);
            if (!CListFullView.getListResult(this.view).result.success) {
                LoadResult result = CListFullView.getListResult(this.view).result;
                String resultText = CListFullView.getListResult(this.view).result.message;
                // A failed status is handed to the UI handler together with its message; paging
                // may start again after it.
                CListFullView.setLoading(this.view, false);
                CListFullView.getUiHandler(this.view).post(new ListPostResultTask(this, result, resultText));
            } else {
                CListFullView.postLoadResult(this.view);
            }
        } catch (Exception e) {
            // Any exception from the load clears the flag so a later scroll can try again, and the
            // error task runs through the UI handler.
            CListFullView.setLoading(this.view, false);
            CListFullView.getUiHandler(this.view).post(new ListLoadErrorTask(this, e));
        }
    }
}
