package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
	private IconLoadTask2 task;

	IconClickListener2(IconLoadTask2 task2) {
		this.task = task2;
	}

	public final void onClick(View v) {
		if (this.task.urls.size() > 0) {
			ActionLauncher.launch(
					this.task.activity,
					(ActionItem) this.task.urls.get(0),
					null);
			this.task.activity.handler.removeCallbacks(PhoneGap.getAdvCloseRunnable(this.task.activity));
			this.task.activity.advLayout.setVisibility(8);
			PhoneGap.getAdvClosedLatch().countDown();
		}
	}
}
