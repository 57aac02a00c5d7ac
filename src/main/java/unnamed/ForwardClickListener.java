/*
 * Click handler that moves the content view forward in its history; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public ForwardClickListener(ContentShowView view) { this.view = view; }
	@Override
	public final void onClick(View target)
	{
		this.view.forward();
	}
}
