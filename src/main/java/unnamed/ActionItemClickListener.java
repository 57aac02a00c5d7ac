package unnamed;

import android.view.View;

/** A row of the grid home menu (layout 26): opens its action. */
final class ActionItemClickListener implements View.OnClickListener
{
	private ActionListAdapter adapter;
	private ActionItem action;

	ActionItemClickListener(ActionListAdapter adapter, ActionItem action)
	{
		this.adapter = adapter;
		this.action = action;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(this.adapter.context, this.action, null);
	}
}
