/*
 * A tap toggles the adapter's menu bar, then starts the options activity from the adapter's
 * activity with isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.OptionListActivity;

/** "More" of the slide menu: the options screen opens. */
final class MenuMoreClickListener implements View.OnClickListener
{
	/**
	 * Holds the adapter that owns the menu; its menuBar and activity are read again on each tap.
	 */
	private MenuBarAdapter adapter;

	MenuMoreClickListener(MenuBarAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		this.adapter.menuBar.toggle();
		Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		this.adapter.activity.startActivity(intent);
	}
}
