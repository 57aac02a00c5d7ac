/*
 * On data ready, hands the grid view's current item list to its adapter so the grid redraws with
 * it.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGridImgTxtView;

public final class CListGridLoadCallback implements DataReadyCallback {
    private CListGridImgTxtView view;

    public CListGridLoadCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onDataReady() {
        CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
    }
}
