/*
 * Menu handler that toggles ShowImg in the "htmlshow" preferences, updates the item title, then
 * reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public ShowImageMenuListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// A missing setting counts as 1, so the first tap stores 0, and each later tap switches
		// between 0 and 1.
		int showImg = prefs.getInt("ShowImg", 1);
		showImg = (showImg + 1) % 2;
		editor.putInt("ShowImg", showImg);
		editor.commit();
		item.setTitle(showImg == 0 ? this.view.context.getString(R.string.NoShowImg) : this.view.context.getString(R.string.ShowImg));
	    this.view.CurrentPage = 1;
	    new Thread(this.view.loadContent).start();
		return false;
	}
}
