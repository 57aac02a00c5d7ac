/*
 * Touch listener that passes every touch event to the image viewer's controls and returns false,
 * so the view still processes the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.ImageViewerActivity;

public final class ImageTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.handleTouch();
		return false;
	}
}
