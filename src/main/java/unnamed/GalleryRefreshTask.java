/*
 * Runs after a page load to move the fetched gallery state into the view's lists and adapters. A
 * reload empties both lists first. Otherwise it removes a trailing marker item left at the end of
 * each list. Cards, if any arrived, are appended and shown; otherwise images are. Page 1 installs
 * a new adapter and later pages notify the existing one. Last, it reports the state to the
 * activity and clears the loading flag.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryRefreshTask implements Runnable {

    private CListGalleryView view;

    public GalleryRefreshTask(CListGalleryView view) {
        this.view = view;
    }

    public void run() {
        // When the view asks for cleared lists, the fetched page replaces everything instead of
        // being appended.
        if(CListGalleryView.shouldClearLists(this.view)) {
            // 重新加载时清空列表
            CListGalleryView.getCardItems(this.view).clear();
            CListGalleryView.getImageItems(this.view).clear();
        } else {
            //移除PageMarker
            if(CListGalleryView.getCardItems(this.view).size() > 0) {
                // Only a marker in the last slot is removed, and at most one per list.
                if( CListGalleryView.getCardItems(this.view).get(CListGalleryView.getCardItems(this.view).size() - 1) instanceof PageMarker) {
                    CListGalleryView.getCardItems(this.view).remove(CListGalleryView.getCardItems(this.view).size() - 1);
                    // With one page in total the adapter is told at once, because no further page
                    // will refresh it.
                    if(CListGalleryView.getPageCount(this.view) == 1) {
                        GalleryPageAdapter pageAdapter = (GalleryPageAdapter)CListGalleryView.getGallery(this.view).getAdapter();
                        pageAdapter.items = CListGalleryView.getCardItems(this.view);
                        pageAdapter.notifyDataSetChanged();
                    }
                }
            }
            if(CListGalleryView.getImageItems(this.view).size() > 0) {
                if( CListGalleryView.getImageItems(this.view).get(CListGalleryView.getImageItems(this.view).size() - 1) instanceof CategoryMarker) {
                    CListGalleryView.getImageItems(this.view).remove(CListGalleryView.getImageItems(this.view).size() - 1);
                    if(CListGalleryView.getPageCount(this.view) == 1) {
                        GalleryImageAdapter imageAdapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.view).getAdapter();
                        imageAdapter.items = CListGalleryView.getImageItems(this.view);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // A non-empty list only refreshes the existing header; when both lists are empty the
        // header is set up from scratch.
        if(CListGalleryView.getCardItems(this.view).size() > 0 || CListGalleryView.getImageItems(this.view).size() > 0)
            CListGalleryView.refreshHeader(this.view, CListGalleryView.getGalleryState(this.view).header);
        else
            this.view.setupHeader(CListGalleryView.getGalleryState(this.view).header);
        
        // Cards take precedence: images from the response are used only when it carries no cards.
        if(CListGalleryView.getGalleryState(this.view).cards.size() > 0) {
            Iterator<CardItem> it = CListGalleryView.getGalleryState(this.view).cards.iterator();
            while(it.hasNext()) {
                CardItem item = it.next();
                CListGalleryView.getCardItems(this.view).add(item);
            }
            // On page 1 a new adapter is set, which rereads the view's card list; for example,
            // page 3 only swaps in the list and notifies.
            if(CListGalleryView.getCurrentPage(this.view) > 1){
                try {
                    //手动通知adapter更新, 不需要setAdapter()
                    GalleryPageAdapter pageAdapter = (GalleryPageAdapter)CListGalleryView.getGallery(this.view).getAdapter();
                    pageAdapter.items = CListGalleryView.getCardItems(this.view);
                    pageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
            else {
                CListGalleryView.getGallery(this.view).setAdapter(new GalleryPageAdapter(view, CListGalleryView.getActivity(this.view)));
            }
        } else if(CListGalleryView.getGalleryState(this.view).images.size() > 0) {
            Iterator<ImageItem> it = CListGalleryView.getGalleryState(this.view).images.iterator();
            while(it.hasNext()) {
                ImageItem item = it.next();
                CListGalleryView.getImageItems(this.view).add(item);
            }
            if(CListGalleryView.getCurrentPage(this.view) > 1){
                try {
                    //手动通知adapter更新, 不需要setAdapter()
                    GalleryImageAdapter pageAdapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.view).getAdapter();
                    pageAdapter.items = CListGalleryView.getImageItems(this.view);
                    pageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
            else {
                CListGalleryView.getGallery(this.view).setAdapter(new GalleryImageAdapter(view, CListGalleryView.getActivity(this.view)));
            }
        }
        // The activity gets the state before the loading flag clears, so the next-page check stays
        // blocked until this update is done.
        CListGalleryView.getActivity(this.view).onDataLoaded(CListGalleryView.getGalleryState(this.view));
        CListGalleryView.setLoading(this.view, false);
    }

}
