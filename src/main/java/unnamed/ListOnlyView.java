package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;
import cn.ralrotra.client3793330.component.MyListView;

public final class ListOnlyView extends LinearLayout {

	public MyListView listView;

	/**
	 * Inflates view_list into this layout and gives callers its list view.
	 */
	public ListOnlyView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.view_list, this);
		listView = (MyListView) findViewById(R.id.listview);
	}
}
