package unnamed;

import java.io.Serializable;

/** What an opened action carries along: the menu group it came from, shown as tabs. */
public final class InnerItem implements Serializable
{
	public boolean showTabs;
	public ActionGroup group;
	public ActionItem selected;

	public InnerItem(boolean showTabs, ActionGroup group, ActionItem selected)
	{
		this.showTabs = showTabs;
		this.group = group;
		this.selected = selected;
	}
}
