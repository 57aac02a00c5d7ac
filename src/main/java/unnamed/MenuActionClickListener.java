package unnamed;

import android.view.View;

/** A server action of the slide menu: the menu closes and the action opens. */
final class MenuActionClickListener implements View.OnClickListener
{
	private MenuBarAdapter adapter;
	private ActionItem action;

	MenuActionClickListener(MenuBarAdapter adapter, ActionItem action)
	{
		this.adapter = adapter;
		this.action = action;
	}

	public final void onClick(View v)
	{
		this.adapter.menuBar.toggle();
		ActionLauncher.launch(this.adapter.activity, this.action, null);
	}
}
