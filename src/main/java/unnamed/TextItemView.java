package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.FrameTextView;
import cn.ralrotra.client3793330.component.ModulePageLayout;

public final class TextItemView extends LinearLayout {

	public FrameTextView textView;
	
	/**
	 * Inflates view_textblock into this layout and gives callers its framed text view.
	 */
	public TextItemView(ModulePageLayout pageLayout, Context context) {
		super(context);
		
		inflate(context, R.layout.view_textblock, this);
		textView = (FrameTextView) findViewById(R.id.text);	
	}
}
