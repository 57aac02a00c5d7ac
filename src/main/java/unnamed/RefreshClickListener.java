/*
 * Click handler that asks the content view to refresh; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public RefreshClickListener(ContentShowView view) { this.view = view; }
	@Override
	public final void onClick(View target)
	{
		this.view.refresh();
	}
}
