/*
 * Inflates the search-box layout and exposes its text field and label, so the page can set the
 * caption and read what the user types.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;

public final class SearchBoxView extends LinearLayout {

	public EditText editText;
	public TextView titleView;
	
	public SearchBoxView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.view_searchbox, this);
		editText = (EditText) findViewById(R.id.editor);
		titleView = (TextView) findViewById(R.id.label);
	}
}
