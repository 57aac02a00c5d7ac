/*
 * Called when data is ready: it passes the gallery view's current state to the hosting activity's
 * onDataLoaded.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGalleryView;

public final class GalleryDataReadyListener implements DataReadyCallback {

    private CListGalleryView view;

    public GalleryDataReadyListener(CListGalleryView view) {
        this.view = view;
    }

    @Override
    public void onDataReady() {
        CListGalleryView.getActivity(this.view).onDataLoaded(CListGalleryView.getGalleryState(this.view));
    }

}
