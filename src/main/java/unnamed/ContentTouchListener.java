/*
 * Tracks horizontal touches on a content view to decide whether its sliding menu may take swipes.
 * It always returns false, so the touched view still handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	public ContentTouchListener(ContentShowView contentView, ActionItem item) {
		super();
		this.contentView = contentView;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// Every touch, unless the item's display mode is 1, hides the toolbar and shows the menu
		// and back controls.
		if (item.displayMode != 1) {
			contentView.toolbar.setVisibility(View.GONE);
			contentView.menu.setVisibility(View.VISIBLE);
			contentView.goback.setVisibility(View.VISIBLE);
		}

		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.touchDownX = e.getX();
			// Both down and up request focus for the touched view when it does not already have
			// it.
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			contentView.touchMoveX = e.getX();
			// The sliding menu takes touches only at scroll position 0 while the finger moves
			// right, e.g. touchDownX 10 and touchMoveX 50 gives -40.
			if (v.getScrollX() == 0 && (contentView.touchDownX - contentView.touchMoveX) < 0) {
				contentView.context.slidingMenu.setTouchable(true);
			} else {
				contentView.context.slidingMenu.setTouchable(false);
			}
			break;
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
