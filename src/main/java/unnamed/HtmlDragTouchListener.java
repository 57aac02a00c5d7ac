package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.HtmlModeActivity;

/**
 * Drags the show button vertically along with the back button. A tap collapses the controls back
 * to the show button.
 */
final class HtmlDragTouchListener implements View.OnTouchListener {
	private HtmlModeSetup owner;

	HtmlDragTouchListener(HtmlModeSetup receiver) {
		this.owner = receiver;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// ACTION_DOWN: record the start Y. The moved flag is cleared here and set by a real move.
		case 0:
			HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(this.owner.owner.activity, false);
			HtmlModeActivity.setDragging(this.owner.owner.activity, true);
			break;
		// ACTION_UP: visibility 0 is VISIBLE and 8 is GONE. Unlike the resize listener, dragging
		// is reset on every release.
		case 1:
			if (!HtmlModeActivity.hasMoved(this.owner.owner.activity)) {
				if (HtmlModeActivity.getMenuButton(this.owner.owner.activity).getVisibility() != 0) {
					HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(0);
					HtmlModeActivity.getBackButton(this.owner.owner.activity).setVisibility(8);
					HtmlModeActivity.getShareButton(this.owner.owner.activity).setVisibility(8);
				}
			}
			HtmlModeActivity.setDragging(this.owner.owner.activity, false);
			break;
		// ACTION_MOVE: adsLeft and adsRight hold the proposed top and bottom, not horizontal
		// edges.
		case 2:
			int rawY = (int)event.getRawY();
			int offsetY = rawY - HtmlModeActivity.getLastTouchY(this.owner.owner.activity);
			int closeLeft = HtmlModeActivity.getBackButton(this.owner.owner.activity).getLeft();
			int shareLeft = v.getLeft();
			int adsLeft = v.getTop() + offsetY;
			int closeRight = HtmlModeActivity.getBackButton(this.owner.owner.activity).getRight();
			int shareRight = v.getRight();
			int adsRight = v.getBottom() + offsetY;
			if (HtmlModeActivity.isDragging(this.owner.owner.activity)) {
				int limitedTop = Math.abs(adsLeft - v.getTop());
				int locked = Math.abs(adsRight - v.getBottom());
				// Moves of 5 px or less are ignored. The result is clamped between 0 and the max
				// bottom while keeping the height.
				if (limitedTop > 5 || locked > 5) {
					if (adsLeft < 0) {
						adsRight = 0 + v.getHeight();
						adsLeft = 0;
					}

					if (adsRight > HtmlModeActivity.getMaxBottom(this.owner.owner.activity)) {
						adsRight = HtmlModeActivity.getMaxBottom(this.owner.owner.activity);
						adsLeft = adsRight - v.getHeight();
					}

					v.layout(shareLeft, adsLeft, shareRight, adsRight);
					HtmlModeActivity.getBackButton(this.owner.owner.activity).layout(closeLeft, adsLeft,
							closeRight, adsRight);
					HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.owner.owner.activity, true);
				}
			}
		}

		// Returns false so the view still gets the event for its own handling.
		return false;
	}
}
