/*
 * Handles selection in the gallery: it toggles the activity's sliding-menu touch and starts
 * loading the next page when the selection reaches the last card of the pages loaded so far.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.view.CListGalleryView;

/**
 * Gallery选中监听：首项时允许触摸，滑到当前页末项时加载下一页
 */
public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView view;
    private ListPage data;

    public GalleryItemSelectListener(CListGalleryView view, ListPage data) {
        this.view = view;
        this.data = data;
    }

    /**
     * Touch on the activity's sliding menu is enabled only while position 0 is selected. Any other
     * selection disables it.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view,
                                     int position, long id) {
        if(position == 0) {
            CListGalleryView.getActivity(this.view).slidingMenu.setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.view).slidingMenu.setTouchable(false);
        }
        // The trigger uses cards per page times the current page, minus one. For example, with 10
        // cards per page on page 2, it fires at position 19, only if page 2 is below the page
        // count and no load is running.
        if(this.data.cards.size() * CListGalleryView.getCurrentPage(this.view) - 1 == position && 
                CListGalleryView.getCurrentPage(this.view) < CListGalleryView.getPageCount(this.view) &&
                !CListGalleryView.isLoading(this.view)) {
            // Clears the reload flag, so this load is for a following page rather than a reload
            // from page 1.
            CListGalleryView.setReload(this.view, false);
            // The page number is advanced before the thread starts because GalleryLoadTask reads
            // the current page when it calls ApiClient.loadList.
            CListGalleryView.nextPage(this.view);
            new Thread(CListGalleryView.getLoadTask(this.view)).start();
        }
    }
    
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
    
}
