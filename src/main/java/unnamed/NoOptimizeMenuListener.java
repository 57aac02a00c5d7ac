/*
 * Menu handler that toggles the NoOptimize setting in the "htmlshow" preferences, updates the item
 * title, then reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public NoOptimizeMenuListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		int noOptimize = prefs.getInt("NoOptimize", 0);
		// (n + 1) % 2 turns 0 into 1 and 1 into 0, and any other stored value, for example 5,
		// becomes 0.
		noOptimize = (noOptimize + 1) % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();
		item.setTitle(noOptimize == 0 ? this.view.context.getString(R.string.HideNoTitle) : this.view.context.getString(R.string.ShowNoTitle));
		this.view.CurrentPage = 1;
		new Thread(this.view.loadContent).start();
		return false;
	}
}
