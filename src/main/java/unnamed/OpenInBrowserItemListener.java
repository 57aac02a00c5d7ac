/*
 * Menu handler that opens the content view's web URL with an ACTION_VIEW intent, so another app
 * such as a browser can show it; with no URL it does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class OpenInBrowserItemListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public OpenInBrowserItemListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
	    if (view.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(view.webUrl));
			view.context.startActivity(intent);
		}
		return false;
	}
}
