/*
 * A menu entry: its label, and a type code choosing its click listener.
 */
package unnamed;

import cn.ralrotra.client3793330.OptionListActivity;

public final class OptionItem {
	String label = "";
	int type = 0;

	public OptionItem(OptionListActivity activity, String label, int type) {
		this.label = label;
		this.type = type;
	}
}
