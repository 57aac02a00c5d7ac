/*
 * Runs one page load for the grid view. It marks the view as loading, fetches the page for the
 * current selected action and page number, stores that page on the view and clears the first-load
 * flag. A successful result goes on to the view's onDataLoaded. A failed status, or any exception,
 * dismisses the progress dialog, clears loading and posts a dialog task to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGridView;

public final class DataLoader implements Runnable {
   final CListGridView view;

   public DataLoader(CListGridView view) {
      this.view = view;
   }

   public final void run() {
      // Set before the request and cleared again on a failed status, by the catch block or by
      // ListRefresher.
      CListGridView.setLoading(this.view, true);

      try {
         // The empty string and the 0 are fixed arguments; every other argument is read from the
         // view's current state.
         CListGridView.setPageData(this.view, ApiClient.loadList(CListGridView.getActivity(this.view), CListGridView.getSelectedAction(this.view), "", CListGridView.getPage(this.view), 0, CListGridView.getExtraParams(this.view)));
         CListGridView.setFirstLoad(this.view, false);
         if(!CListGridView.getPageData(this.view).result.success) {
            CListGridView.getProgressDialog(this.view).dismiss();
            CListGridView.setLoading(this.view, false);
            LoadResult result = CListGridView.getPageData(this.view).result;
            String title = CListGridView.getPageData(this.view).result.message;
            // The dialog task is posted to the view's handler, so it is built on the handler's
            // thread rather than on the thread running this load.
            CListGridView.getHandler(this.view).post(new GridResultDialogTask(this, result, title));
         } else {
            CListGridView.onDataLoaded(this.view);
         }
      } catch (Exception e) {
         CListGridView.getProgressDialog(this.view).dismiss();
         CListGridView.setLoading(this.view, false);
         CListGridView.getHandler(this.view).post(new ErrorDialogTask(this, e));
      }
   }
}
