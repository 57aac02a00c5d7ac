/*
 * Menu handler that flips the NightMode flag in the "htmlshow" preferences, then reloads the
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public NightModeMenuListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean nightMode = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		// commit writes the change synchronously, so it is stored before the reload thread starts.
		editor.commit();
		// The title names the next action: after night mode is switched on it offers to switch it
		// off, and the reverse.
		item.setTitle(!nightMode ? this.view.context.getString(R.string.OffNightMode) : this.view.context.getString(R.string.OnNightMode));
		this.view.CurrentPage = 1;
		new Thread(this.view.loadContent).start();
		return false;
	}
}
