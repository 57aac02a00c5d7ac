/*
 * Click handler for the dialog offered after a failed content load, where the first entries are
 * the result's actions and the next entry reloads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentActionDialogListener implements DialogInterface.OnClickListener
{
	private ContentShowView view;
	private LoadResult info;
	private Context context;
	public ContentActionDialogListener(ContentShowView view, LoadResult info, Context context)
	{
		this.view = view;
		this.info = info;
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// which is a list index: with three actions, 0 to 2 launch that action, 3 reloads on a new
		// thread unless retry is disabled, and anything higher does nothing.
		if (which < info.actions.size())
		{
			ActionLauncher.launch(context, (ActionItem) info.actions.get(which), null);
		}
		// 操作项之后的一项为重新加载
		else if (which == info.actions.size() && !info.retryDisabled)
		{
			new Thread(view.loadContent).start();
		}
	}
}
