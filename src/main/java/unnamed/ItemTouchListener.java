/*
 * Gives a news row press feedback. Down paints it translucent red, and any later action other than
 * move restores the background that the module style and row position call for.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;

final class ItemTouchListener implements View.OnTouchListener {
	
	private NewsListAdapter adapter;
	private int position;
	
	ItemTouchListener(NewsListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.translucent_red));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Non-zero styles get a grey base first. applyBackgroundStyle and, for styles 8 and 9,
			// the same even/odd stripe colours used by getView then apply, so a released row
			// matches a freshly bound one.
			if (adapter.module.bgStyle != 0) {
				v.setBackgroundColor(v.getResources().getColor(R.color.translucent_grey));
			}
			ModulePageLayout.applyBackgroundStyle(adapter.pageLayout, v, adapter.module.bgStyle);
			// 背景颜色
			if (adapter.module.bgStyle > 7) {
				if (adapter.module.bgStyle == 8) {	// 斑马纹
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).stripeEvenColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).stripeOddColor);
					}
				} else if (adapter.module.bgStyle == 9) {	// 斑马纹
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altEvenColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altOddColor);
					}
				}
			}
		}
		
		// Returning false lets the event through, so the row's click listener still fires.
		return false;
	}
}
