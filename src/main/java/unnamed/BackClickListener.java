/*
 * Click handler that steps the content view back through its history, or finishes the hosting
 * activity when no earlier entry remains.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public BackClickListener(ContentShowView view) { this.view = view; }
	@Override
	public final void onClick(View target)
	{
		if (this.view.historyback.size() > 1) {
			this.view.back();
		} else
			this.view.context.finish();
	}
}
