package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.R;

/**
 * Drags the floating button vertically along with the hide button. A tap without movement goes
 * back in the web view, or offers to close the app.
 */
final class HtmlResizeTouchListener implements View.OnTouchListener {
	final HtmlModeSetup owner;

	HtmlResizeTouchListener(HtmlModeSetup receiver) {
		this.owner = receiver;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;

		switch (event.getAction()) {
		// ACTION_DOWN: record the start Y and treat the gesture as a tap until it moves.
		case 0:
			HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setDragging(this.owner.owner.activity, true);
			HtmlModeActivity.setMoved(this.owner.owner.activity, false);
			break;
		// ACTION_UP: true is returned only when the web view went back.
		case 1:
			if (!HtmlModeActivity.hasMoved(this.owner.owner.activity)) {
				if (this.owner.owner.activity.webView.canGoBack()) {
					this.owner.owner.activity.webView.goBack();
					handled = true;
				} else {
					(new android.app.AlertDialog.Builder(this.owner.owner.activity))
							.setIcon(R.drawable.icon)
							.setTitle(R.string.app_tips)
							.setMessage(R.string.app_close_program)
							.setPositiveButton(R.string.app_yes,
									new ExitConfirmListener(this))
							.setNegativeButton(R.string.app_no, new ExitCancelListener(this))
							.show();
				}
			} else {
				HtmlModeActivity.setDragging(this.owner.owner.activity, false);
			}
			break;
		// ACTION_MOVE: adsTop and adsBottom hold the proposed top and bottom after the offset.
		case 2:
			int offsetY = (int) event.getRawY()
					- HtmlModeActivity.getLastTouchY(this.owner.owner.activity);
			int shareLeft = v.getLeft();
			int adsLeft = HtmlModeActivity.getShareButton(this.owner.owner.activity)
					.getLeft();
			int adsTop = v.getTop() + offsetY;
			int shareRight = v.getRight();
			int adsRight = HtmlModeActivity.getShareButton(this.owner.owner.activity)
					.getRight();
			int adsBottom = v.getBottom() + offsetY;
			if (HtmlModeActivity.isDragging(this.owner.owner.activity)) {
				// Both differences equal |offsetY|. Moves of 5 px or less are ignored, so a small
				// jitter still counts as a tap.
				int locked = Math.abs(adsTop - v.getTop());
				int locktop = Math.abs(adsBottom - v.getBottom());
				if (locked > 5 || locktop > 5) {
					// Clamps to the top and keeps the height. For example, a top of -12 with
					// height 80 gives 0..80.
					if (adsTop < 0) {
						adsBottom = 0 + v.getHeight();
						adsTop = 0;
					}

					// Clamps to the max bottom. For example, a bottom of 1030 with max 1000 and
					// height 80 gives 920..1000.
					if (adsBottom > HtmlModeActivity.getMaxBottom(this.owner.owner.activity)) {
						adsBottom = HtmlModeActivity
								.getMaxBottom(this.owner.owner.activity);
						adsTop = adsBottom - v.getHeight();
					}

					v.layout(shareLeft, adsTop, shareRight, adsBottom);
					HtmlModeActivity.getShareButton(this.owner.owner.activity).layout(adsLeft,
							adsTop, adsRight, adsBottom);
					// Updated only after a real move, so offsets under the threshold add up across
					// events.
					HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.owner.owner.activity, true);
				}
			}
		}

		return handled;
	}
}
