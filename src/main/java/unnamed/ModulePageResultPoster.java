/*
 * Runs on the view's result handler to show a failed load result as a message in the view's
 * activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    private ModulePageAsyncLoader loader;

    private LoadResult result;
    ModulePageResultPoster(ModulePageAsyncLoader loader, LoadResult result) {
        this.loader = loader;
        this.result = result;
    }
    public final void run() {
        this.loader.view.showResultMessage( ModulePageView.getActivity(this.loader.view), result);
    }
}
