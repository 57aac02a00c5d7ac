/*
 * Background load for a CListGalleryView. It marks the view as loading, fetches the current page
 * through ApiClient.loadList and stores the result as the gallery state. It then dismisses the
 * progress dialog. If the server reports failure or the fetch throws, it clears the loading flag
 * and posts a dialog to the view's handler; otherwise it calls showLoadedData.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {

    final CListGalleryView view;

    public GalleryLoadTask(final CListGalleryView view) {
        this.view = view;
    }

    public void run() {

        // Set first so GalleryItemSelectListener does not start a second load while this one runs.
        CListGalleryView.setLoading(this.view, true);
        try {

            CListGalleryView.setGalleryState(this.view, ApiClient.loadList(
                    CListGalleryView.getActivity(this.view),
                    CListGalleryView.getActionItem(this.view),
                    "",
                    CListGalleryView.getCurrentPage(this.view),
                    0,
                    CListGalleryView.getQueryParam(this.view)));

            CListGalleryView.setNeedsLoad(this.view, false);
            // Dismissed only after a result arrives, success or failure; an exception path
            // dismisses it in the catch block instead.
            CListGalleryView.getProgressDialog(this.view).dismiss();

            if(!CListGalleryView.getGalleryState(this.view).result.success) {
                final LoadResult actionResult = CListGalleryView.getGalleryState(this.view).result;
                final String message = CListGalleryView.getGalleryState(this.view).result.message;
                // On success the flag is left set here; GalleryRefreshTask clears it once the data
                // is in the adapters.
                CListGalleryView.setLoading(this.view, false);

                // Posted to the view's handler so the dialog is built on that handler's thread
                // rather than on this worker thread.
                this.view.handler.post(new GalleryResultDialogTask(this, actionResult, message));
            } 
            else
                CListGalleryView.showLoadedData(this.view); // 加载成功，展示数据

        } 
        catch(final Exception e) {
            CListGalleryView.getProgressDialog(this.view).dismiss();
            CListGalleryView.setLoading(this.view, false);
            // The error dialog offers a retry, which reruns this same task, or closing the
            // activity.
            this.view.handler.post(new LoadErrorRunnable(this, e));
        }
    }
}
