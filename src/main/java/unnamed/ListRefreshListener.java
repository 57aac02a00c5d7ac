/*
 * Data-ready callback: it passes the list view's data to the view's controller.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListView;

public final class ListRefreshListener implements DataReadyCallback {

    private CListView view;

    public ListRefreshListener(CListView view) {
        this.view = view;
    }

    @Override
    public void onDataReady() {
        CListView.getController(view).onDataLoaded(CListView.getListData(view));
    }

}
