package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.OptionListActivity;

public final class OptionListLayout extends RelativeLayout {

	/**
	 * Inflates into itself and sets activity.optionList, with one-pixel dividers, before calling
	 * initOptions.
	 */
	public OptionListLayout(OptionListActivity activity, Context paramContext) {
		super(paramContext);
		inflate(paramContext, 2130903147, this);
		activity.optionList = ((ListView) findViewById(2131362149));
		activity.optionList.setDividerHeight(1);
		OptionListActivity.initOptions(activity);
	}

}
