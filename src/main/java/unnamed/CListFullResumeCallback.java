/*
 * When data becomes ready, tells the full list view to finish its loading state; it holds no other
 * logic.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListFullView;

public final class CListFullResumeCallback implements DataReadyCallback {
    private CListFullView view;

    public CListFullResumeCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onDataReady() {
        CListFullView.finishLoading(this.view);
    }
}
