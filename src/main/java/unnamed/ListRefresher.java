/*
 * Applies a freshly loaded page to the grid view. When a reset was requested it empties both item
 * lists first, then builds or refreshes the header. It appends the page's cards to the view's
 * lists, or the page's images when there are no cards. Page 1 sets a new adapter on the grid,
 * while later pages reuse the current adapter and notify it. Finally it clears the loading flag,
 * reports the page to the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGridView;

import java.util.Iterator;

public final class ListRefresher implements Runnable {
   private CListGridView view;

   public ListRefresher(CListGridView view) {
      this.view = view;
   }

   public final void run() {
      // Clearing has to come before the size check below, so that a reset page builds the header
      // instead of refreshing it.
      if(CListGridView.isResetRequested(this.view)) {
         CListGridView.getCardItems(this.view).clear();
         CListGridView.getImageItems(this.view).clear();
      }

      // Empty lists mean nothing is on screen yet, so the header is built; otherwise the header
      // already shown is updated.
      if(CListGridView.getCardItems(this.view).size() <= 0 && CListGridView.getImageItems(this.view).size() <= 0) {
         this.view.initHeader(CListGridView.getPageData(this.view).header);
      } else {
         CListGridView.refreshHeader(this.view, CListGridView.getPageData(this.view).header);
      }

      if(CListGridView.getPageData(this.view).cards.size() > 0) {
         Iterator cards = CListGridView.getPageData(this.view).cards.iterator();

         while(cards.hasNext()) {
            CardItem card = (CardItem)cards.next();
            CListGridView.getCardItems(this.view).add(card);
         }

         // From page 2 on, the adapter already on the grid is cast to GridImageAdapter. A failed
         // cast or any other exception leaves the grid as it was.
         if(CListGridView.getPage(this.view) > 1) {
            try {
               GridImageAdapter adapter = (GridImageAdapter)CListGridView.getGridView(this.view).getAdapter();
               adapter.items = CListGridView.getCardItems(this.view);
               adapter.notifyDataSetChanged();
            } catch (Exception e) {
               ;
            }
         } else {
            CListGridView.getGridView(this.view).setAdapter(new GridImageAdapter(this.view, CListGridView.getActivity(this.view)));
         }
      } else if(CListGridView.getPageData(this.view).images.size() > 0) {
         Iterator images = CListGridView.getPageData(this.view).images.iterator();

         while(images.hasNext()) {
            ImageItem image = (ImageItem)images.next();
            CListGridView.getImageItems(this.view).add(image);
         }

         if(CListGridView.getPage(this.view) > 1) {
            try {
               ImageItemAdapter adapter = (ImageItemAdapter)CListGridView.getGridView(this.view).getAdapter();
               adapter.items = CListGridView.getImageItems(this.view);
               adapter.notifyDataSetChanged();
            } catch (Exception e) {
               ;
            }
         } else {
            CListGridView.getGridView(this.view).setAdapter(new ImageItemAdapter(this.view, CListGridView.getActivity(this.view)));
         }
      }

      CListGridView.setLoading(this.view, false);
      CListGridView.getActivity(this.view).onDataLoaded(CListGridView.getPageData(this.view));
      CListGridView.getProgressDialog(this.view).dismiss();
   }
}
