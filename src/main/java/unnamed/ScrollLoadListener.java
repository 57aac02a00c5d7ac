/*
 * Watches list scrolling and starts loading the next page when the last item comes into view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListView;

public final class ScrollLoadListener implements ScrollListener {
   private CListView view;

   public ScrollLoadListener(CListView view) {
      this.view = view;
   }

   @Override
   public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Load the next page once the end of the list is reached
      if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastScrollPosition(this.view)) {
         CListView.setLastScrollPosition(this.view, firstVisibleItem);
         // Nothing is requested past the last page or while a load is running, and the reset flag
         // is cleared so new items are appended.
         if(CListView.getPage(this.view) < CListView.getPageCount(this.view) && !CListView.isLoading(this.view)) {
            CListView.setResetRequested(this.view, false);
            CListView.nextPage(this.view);
            CListView.getFooterView(this.view).setVisibility(View.VISIBLE);
            (new Thread(CListView.getLoader(this.view))).start();
         }
      }

   }
}
