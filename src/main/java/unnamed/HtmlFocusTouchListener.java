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
		// Applies only in float-button mode. If the show button is visible, it is hidden and
		// back and hide are shown.
		if (this.owner.owner.activity.modeInfo.floatButtons) {
			if (HtmlModeActivity.getMenuButton(this.owner.owner.activity).getVisibility() == View.VISIBLE) {
				HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(View.GONE);
				HtmlModeActivity.getBackButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getShareButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
			}
		}
		switch (event.getAction()) {
		// A press and a release request focus. Returning false lets the view handle the touch
		// too.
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
