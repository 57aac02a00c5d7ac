/*
 * Menu item handler that closes the hosting activity's options menu, then returns false so the
 * item's normal handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public CloseMenuListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
	    this.view.context.closeOptionsMenu();
		return false;
	}
}
