/*
 * Touch listener that drags a floating HTML-mode button vertically, together with the back button.
 * It shares the activity's last Y, moved and dragging state with the other touch listener. A
 * release without a move shows the menu button and hides back and share if the menu button was
 * hidden. It always returns false, so the view still gets the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener {
	private HtmlModeSetup owner;

	HtmlDragTouchListener(HtmlModeSetup receiver) {
		this.owner = receiver;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Records the start Y. The moved flag is cleared here and set by a real move.
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(this.owner.owner.activity, false);
			HtmlModeActivity.setDragging(this.owner.owner.activity, true);
			break;
		// Unlike the resize listener, dragging is reset on every release.
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.hasMoved(this.owner.owner.activity)) {
				if (HtmlModeActivity.getMenuButton(this.owner.owner.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(this.owner.owner.activity).setVisibility(View.GONE);
					HtmlModeActivity.getShareButton(this.owner.owner.activity).setVisibility(View.GONE);
				}
			}
			HtmlModeActivity.setDragging(this.owner.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// The proposed box is the view's edges shifted by the finger's vertical travel since
			// the last accepted Y; the back button keeps its own left and right.
			int rawY = (int)event.getRawY();
			int offsetY = rawY - HtmlModeActivity.getLastTouchY(this.owner.owner.activity);
			int backLeft = HtmlModeActivity.getBackButton(this.owner.owner.activity).getLeft();
			int left = v.getLeft();
			int top = v.getTop() + offsetY;
			int backRight = HtmlModeActivity.getBackButton(this.owner.owner.activity).getRight();
			int right = v.getRight();
			int bottom = v.getBottom() + offsetY;
			if (HtmlModeActivity.isDragging(this.owner.owner.activity)) {
				int topShift = Math.abs(top - v.getTop());
				int bottomShift = Math.abs(bottom - v.getBottom());
				// Moves of 5 pixels or less are ignored and leave the last Y unchanged, so small
				// travel adds up; e.g. with last Y 200, raw Y 204 does nothing and 207 moves by 7.
				if (topShift > 5 || bottomShift > 5) {
					// Clamped at the top: a view 80 high proposed at top -10 is placed at 0..80.
					if (top < 0) {
						bottom = v.getHeight();
						top = 0;
					}

					// Clamped at the getMaxBottom limit with the height kept: with limit 1000 and
					// height 80, the top becomes 920.
					if (bottom > HtmlModeActivity.getMaxBottom(this.owner.owner.activity)) {
						bottom = HtmlModeActivity.getMaxBottom(this.owner.owner.activity);
						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);
					HtmlModeActivity.getBackButton(this.owner.owner.activity).layout(backLeft, top,
							backRight, bottom);
					HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.owner.owner.activity, true);
				}
			}
		}

		return false;
	}
}
