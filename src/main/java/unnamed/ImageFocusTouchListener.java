/*
 * Touch listener for the image viewer that passes each event to the activity's controls, then
 * gives the view focus on press or release if it lacks focus. Returning false lets the view handle
 * the touch too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.ImageViewerActivity;

public final class ImageFocusTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public ImageFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.handleTouch();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		default:
			break;
		}

		return false;
	}
}
