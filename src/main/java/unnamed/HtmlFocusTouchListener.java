package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.HtmlModeActivity;

/**
 * Expands the floating controls on any touch and gives the touched view input focus.
 */
final class HtmlFocusTouchListener implements View.OnTouchListener {
	private HtmlModeSetup owner;

	HtmlFocusTouchListener(HtmlModeSetup receiver) {
		this.owner = receiver;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Applies only in float-button mode. If the show button is VISIBLE (0), it is hidden and
		// back and hide are shown.
		if (this.owner.owner.activity.modeInfo.floatButtons) {
			if (HtmlModeActivity.getMenuButton(this.owner.owner.activity).getVisibility() == 0) {
				HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(8);
				HtmlModeActivity.getBackButton(this.owner.owner.activity).setVisibility(0);
				HtmlModeActivity.getShareButton(this.owner.owner.activity).setVisibility(0);
			}
		}
		switch (event.getAction()) {
		// ACTION_DOWN and ACTION_UP request focus. Returning false lets the view handle the touch
		// too.
		case 0:
		case 1:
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
