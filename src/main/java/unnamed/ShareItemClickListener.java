package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.ShareActivity;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class ShareItemClickListener implements View.OnClickListener
{
	private ContentShowView view;
	private ActionItem item;
	private ActionShareInfo info;
	public ShareItemClickListener(ContentShowView view, ActionItem item, ActionShareInfo info) { this.view = view; this.item = item; this.info = info; }
	@Override
	public final void onClick(View target)
	{
		// Opens ShareActivity with the action item and share name as the "ActionItem" and "Title"
		// extras. info must be non-null.
		Intent intent = new Intent(this.view.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", info.name);
		this.view.context.startActivity(intent);
	}
}
