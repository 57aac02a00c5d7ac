/*
 * Builds a framed text block whose width, style, colour and alignment come from the module config.
 * highlight selects style 1 with highlightColor instead of style 2 with textColor.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.FrameTextView;
import cn.ralrotra.client3793330.component.ModulePageLayout;

public final class StyledTextView extends LinearLayout {

	public FrameTextView textView;

	public StyledTextView(ModulePageLayout pageLayout, Context context, ModuleConfig module, boolean highlight) {
		super(context);
		inflate(context, R.layout.view_textblock, this);
		textView = (FrameTextView) findViewById(R.id.text);
		
		if (module.columns > 0 && module.layoutType > 1) {
			// The page width less 20 px is split among the columns, minus 3 px, so 720 px over 2
			// columns gives 700 / 2 - 3 = 347. Layout type 3 also forces a single line.
			textView.getLayoutParams().width = (ModulePageLayout.getPageWidth(pageLayout) - 20) / module.columns - 3;
			if (module.layoutType == 3) {
				textView.setSingleLine(true);
			}
		}
		textView.applyStyle(module, highlight ? 1 : 2, ModulePageLayout.getColorScheme(pageLayout));
		
		if (highlight) {
			textView.setTextColor(module.highlightColor);
		} else {
			textView.setTextColor(module.textColor);
		}
		
		textView.setTextSize(15.0F);
		textView.setPadding(10, 10, 10, 10);
		
		// Align 1 centres the text, and 2 or 3 pin it left or right while centring vertically.
		// Other values keep the layout's gravity.
		switch (module.align) {
		case 1:
			textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:
			textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break; 
		}
	}
}
