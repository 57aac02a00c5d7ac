/*
 * Load-more callback: it reloads the gallery view's list.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGalleryView;

public final class GalleryLoadMoreListener implements LoadMoreCallback {

    private CListGalleryView view;

    public GalleryLoadMoreListener(CListGalleryView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore() {
        CListGalleryView.reloadList(this.view);
    }

}
