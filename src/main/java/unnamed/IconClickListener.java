/*
 * Click handler for the ad icon: with at least one item, it launches the first ActionItem, removes
 * the pending fade task from the activity's handler and hides the ad view at once; with none, it
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (this.task.items.size() > 0) {
			ActionLauncher.launch(this.task.activity, (ActionItem) this.task.items.get(0), null);
			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getAdFadeTask(this.task.activity));
			HtmlModeActivity.getAdView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
