/*
 * Applies a fetched page to the full list view: it resets or keeps the accumulated rows, appends
 * the page's cards or, when there are none, its images, then binds or refreshes the matching
 * adapter. A refresh clears both lists first, while a later page appends to them. It ends by
 * finishing the view's loading and clearing the loading flag, which lets the scroll listener
 * request another page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListFullView;

import java.util.ArrayList;

public final class ListRefreshTask implements Runnable {
    private CListFullView view;

    public ListRefreshTask(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The footer shown while a further page was fetched is hidden before the rows change.
        CListFullView.getFooterView(this.view).setVisibility(View.GONE);
        if (CListFullView.isRefreshing(this.view)) {
            CListFullView.getCardList(this.view).clear();
            CListFullView.getItemList(this.view).clear();
        } else {
            // With a single page and a marker as the last row, the adapter is pointed at the
            // current list and redrawn before new rows are added.
            if ((CListFullView.getCardList(this.view).size() > 0) && ((CListFullView.getCardList(this.view).get(CListFullView.getCardList(this.view).size() - 1) instanceof PageMarker)) && (CListFullView.getPageCount(this.view) == 1)) {
                ImageListAdapter imageAdapter = (ImageListAdapter) CListFullView.getListView(this.view).getAdapter();
                imageAdapter.items = CListFullView.getCardList(this.view);
                imageAdapter.notifyDataSetChanged();
            }
            if ((CListFullView.getItemList(this.view).size() > 0) && ((CListFullView.getItemList(this.view).get(CListFullView.getItemList(this.view).size() - 1) instanceof CategoryMarker)) && (CListFullView.getPageCount(this.view) == 1)) {
                TextListAdapter textAdapter = (TextListAdapter) CListFullView.getListView(this.view).getAdapter();
                textAdapter.items = CListFullView.getItemList(this.view);
                textAdapter.notifyDataSetChanged();
            }
        }
        if (CListFullView.getListResult(this.view).cards.size() > 0) {
            for (CardItem card : ((ArrayList<CardItem>)CListFullView.getListResult(this.view).cards)){
                CListFullView.getCardList(this.view).add(card);
            }
            // Example: page 2 brings 10 cards to a list of 20; the existing adapter now sees 30
            // and is notified, while page 1 gets a new adapter instead.
            if (CListFullView.getPage(this.view) > 1) {
                // A cast failure, as when the current adapter is of the other kind, is ignored and
                // the list keeps its old adapter.
                try {
                    ImageListAdapter imageAdapter = (ImageListAdapter) CListFullView.getListView(this.view).getAdapter();
                    imageAdapter.items = CListFullView.getCardList(this.view);
                    imageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(this.view).setAdapter(new ImageListAdapter(this.view, CListFullView.getActivity(this.view), CListFullView.getPageInfo(this.view), CListFullView.getCardList(this.view)));
            }
        } else if (CListFullView.getListResult(this.view).images.size() > 0) {
            for (ImageItem item : ((ArrayList<ImageItem>)CListFullView.getListResult(this.view).images)) {
                CListFullView.getItemList(this.view).add(item);
            }
            if (CListFullView.getPage(this.view) > 1) {
                try {
                    TextListAdapter textAdapter = (TextListAdapter) CListFullView.getListView(this.view).getAdapter();
                    textAdapter.items = CListFullView.getItemList(this.view);
                    textAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(this.view).setAdapter(new TextListAdapter(this.view, CListFullView.getActivity(this.view), CListFullView.getPageInfo(this.view), CListFullView.getItemList(this.view)));
            }
        }
        CListFullView.finishLoading(this.view);
        CListFullView.setLoading(this.view, false);
    }
}
