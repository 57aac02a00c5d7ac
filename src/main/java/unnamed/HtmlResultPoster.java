/*
 * Shows the action dialog for a failed load, using the load task's view and that view's activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

final class HtmlResultPoster implements Runnable {
	private HtmlLoadTask task;
	private LoadResult result;

	HtmlResultPoster(HtmlLoadTask task, LoadResult result) {
		super();
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.view.showActionDialog(CommodityDetailPageView.getActivity(task.view), result);
	}

}
