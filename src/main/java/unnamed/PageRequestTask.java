package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.component.LayoutRelative;

/** A view's request for an action page: it loads and opens as ActionTask does, in the given mode. */
public final class PageRequestTask
{
	private final ActionTask task;

	public PageRequestTask(Context context, ActionItem action, int mode, InnerItem item, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams)
	{
		this.task = new ActionTask(context, action, "", 0, mode, item, container, layoutParams);
	}

	public final void execute()
	{
		this.task.execute();
	}
}
