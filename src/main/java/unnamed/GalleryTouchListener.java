/*
 * Tracks whether the user is touching one gallery. Down or move sets the page's touch-state entry
 * at the gallery's index to true, and up or cancel sets it to false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	
	private GalleryView owner;
	
	GalleryTouchListener(GalleryView owner, ModulePageLayout pageLayout) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getGalleryTouchStates(owner.owner).set(owner.index, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			ModulePageLayout.getGalleryTouchStates(owner.owner).set(owner.index, false);
		}
		// Returning false leaves the event unconsumed, so the gallery still handles its own
		// scrolling.
		return false;
	}
}
