/*
 * Inflates option_list into itself and gives the activity its ListView with one-pixel dividers;
 * optionList is assigned before OptionListActivity.initOptions runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

public final class OptionListLayout extends RelativeLayout {

	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.optionList = (ListView) findViewById(R.id.option_listview);
		activity.optionList.setDividerHeight(1);
		OptionListActivity.initOptions(activity);
	}

}
