/*
 * Touch listener for a floating HTML-mode button. A tap makes the web view go back or, with no
 * history left, asks whether to close the program. A drag moves the button and the share button
 * together vertically, using the same last Y, moved and dragging state on the activity as the drag
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.R;

final class HtmlResizeTouchListener implements View.OnTouchListener {
	/**
	 * Package-visible so ExitConfirmListener can reach the activity through it.
	 */
	final HtmlModeSetup owner;

	HtmlResizeTouchListener(HtmlModeSetup receiver) {
		this.owner = receiver;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;

		switch (event.getAction()) {
		// Records the start Y and treats the gesture as a tap until it moves.
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setDragging(this.owner.owner.activity, true);
			HtmlModeActivity.setMoved(this.owner.owner.activity, false);
			break;
		// True is returned only when the web view went back.
		case MotionEvent.ACTION_UP:
			// A release counts as a tap only if no move got past the 5-pixel threshold since the
			// press.
			if (!HtmlModeActivity.hasMoved(this.owner.owner.activity)) {
				if (this.owner.owner.activity.webView.canGoBack()) {
					this.owner.owner.activity.webView.goBack();
					handled = true;
				} else {
					new AlertDialog.Builder(this.owner.owner.activity)
							.setIcon(R.drawable.icon)
							.setTitle(R.string.app_tips)
							.setMessage(R.string.app_close_program)
							.setPositiveButton(R.string.app_yes,
									new ExitConfirmListener(this))
							.setNegativeButton(R.string.app_no, new ExitCancelListener(this))
							.show();
				}
			} else {
				// Only a release after a real move clears dragging; after a tap it stays set until
				// the next press sets it again.
				HtmlModeActivity.setDragging(this.owner.owner.activity, false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Offset is taken from the last accepted Y; the share button keeps its own left and
			// right and takes the view's new top and bottom.
			int offsetY = (int) event.getRawY()
					- HtmlModeActivity.getLastTouchY(this.owner.owner.activity);
			int left = v.getLeft();
			int shareLeft = HtmlModeActivity.getShareButton(this.owner.owner.activity)
					.getLeft();
			int top = v.getTop() + offsetY;
			int right = v.getRight();
			int shareRight = HtmlModeActivity.getShareButton(this.owner.owner.activity)
					.getRight();
			int bottom = v.getBottom() + offsetY;
			if (HtmlModeActivity.isDragging(this.owner.owner.activity)) {
				int topShift = Math.abs(top - v.getTop());
				int bottomShift = Math.abs(bottom - v.getBottom());
				// Same threshold and clamping as the drag listener; e.g. height 80 and limit 1000
				// move a proposed 930..1010 to 920..1000, and a proposed -10..70 to 0..80.
				if (topShift > 5 || bottomShift > 5) {
					if (top < 0) {
						bottom = v.getHeight();
						top = 0;
					}

					if (bottom > HtmlModeActivity.getMaxBottom(this.owner.owner.activity)) {
						bottom = HtmlModeActivity
								.getMaxBottom(this.owner.owner.activity);
						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);
					HtmlModeActivity.getShareButton(this.owner.owner.activity).layout(shareLeft,
							top, shareRight, bottom);
					HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.owner.owner.activity, true);
				}
			}
		}

		return handled;
	}
}
