/*
 * Launches the action group at the clicked position of any list other than the menu view, starting
 * with the group's first item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
	private main activity;

	public ItemClickListener(main activity)
	{
		this.activity = activity;

	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		// Clicks from the menu view are ignored, as are positions past the end of actionGroups;
		// for example, position 5 with five groups does nothing.
		if (parent != main.getMenuView(activity)
				&& main.getAppInfo(activity).actionGroups.size() > position)
		{
			// A group with several items launches its first item together with an InnerItem
			// wrapping the whole group. A group with one item launches that item with no
			// InnerItem, and an empty group does nothing.
			if (((ActionGroup) main.getAppInfo(activity).actionGroups.get(position)).items.size() > 1)
			{
				InnerItem item = new InnerItem(true,
						(ActionGroup) main.getAppInfo(activity).actionGroups.get(position), null);
				ActionLauncher.launch(activity,
						(ActionItem) ((ActionGroup) main.getAppInfo(activity).actionGroups.get(position)).items.get(0),
						item);
			} else if (((ActionGroup) main.getAppInfo(activity).actionGroups.get(position)).items.size() == 1)
			{
				ActionLauncher.launch(activity,
						(ActionItem) ((ActionGroup) main.getAppInfo(activity).actionGroups.get(position)).items.get(0),
						null);
			}
		}
	}
}
