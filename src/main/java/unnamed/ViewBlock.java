/*
 * Inflates a layout looked up by name and sizes it to the page width with a height of five eighths
 * of that width, so 720 px wide gives 450 px tall.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.component.ModulePageLayout;

public final class ViewBlock extends LinearLayout {

	public View view;

	public ViewBlock(ModulePageLayout pageLayout, Context context, String layout) {
		super(context);
		
		// With a root given, inflate returns the root, so view is this block itself and the params
		// below size it.
		view = inflate(context, DensityUtils.getLayoutId(context, layout), this);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(pageLayout), ModulePageLayout.getPageWidth(pageLayout) * 5 / 8);
		view.setLayoutParams(lp);
	}
}
