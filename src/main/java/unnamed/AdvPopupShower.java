/*
 * Builds the full-screen popup on the handler thread. It makes the gap's root view the content,
 * then creates a centered vertical LinearLayout with the configured background colour and adds an
 * ImageView to it. It attaches the layout to the root layout and starts an AdvIconLoadTask to
 * fetch the configured image. When closeOnTouch is set, touches go to AdvTouchListener, which
 * closes the popup early. displayType 0 and 1 take identical steps; any other value returns
 * without attaching the layout.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.PhoneGap;

final class AdvPopupShower implements Runnable {
	final AdvPopupTask task;

	AdvPopupShower(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.gap.setContentView(PhoneGap.getRootView(this.task.gap));
		this.task.gap.advLayout = new LinearLayout(this.task.gap);
		this.task.gap.advLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.task.gap.advLayout.setGravity(Gravity.CENTER);
		this.task.gap.advLayout.setOrientation(LinearLayout.VERTICAL);
		this.task.gap.advLayout.setBackgroundColor(this.task.gap.advConfig.backgroundColor);
		// The listener is attached before the image loads, so a touch at any point closes the
		// popup and cancels its scheduled close.
		if (this.task.gap.advConfig.closeOnTouch)
			this.task.gap.advLayout.setOnTouchListener(new AdvTouchListener(this));
		switch (this.task.gap.advConfig.displayType) {
		case 0:
			this.task.gap.advImage = new ImageView(this.task.gap);
			this.task.gap.advImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			this.task.gap.advLayout.addView(this.task.gap.advImage);
			PhoneGap.getRootLayout(this.task.gap).addView(this.task.gap.advLayout);
			// The loader gets the image URL as its single execute argument, and also the
			// configured actions.
			new AdvIconLoadTask(this.task.gap, this.task.gap,
					this.task.gap.advImage, this.task.gap.advConfig.actions)
					.execute(new String[]{this.task.gap.advConfig.imageUrl});
			return;
		case 1:
		     this.task.gap.advImage = new ImageView(this.task.gap);
		     this.task.gap.advImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		     this.task.gap.advLayout.addView(this.task.gap.advImage);
			 PhoneGap.getRootLayout(this.task.gap).addView(this.task.gap.advLayout);
			 new AdvIconLoadTask(this.task.gap, this.task.gap,
					 this.task.gap.advImage, this.task.gap.advConfig.actions)
			 		.execute(new String[]{this.task.gap.advConfig.imageUrl});
			 break;
		}
	}
}
