package unnamed;

import android.content.Context;
import android.view.View;

/** A tap on an item of a module page runs its link's action; an item without a link does nothing. */
public final class NewsItemClickListener implements View.OnClickListener
{
	private Context context;
	private NewsItem item;

	public NewsItemClickListener(Context context, NewsItem item)
	{
		this.context = context;
		this.item = item;
	}

	public final void onClick(View v)
	{
		if (this.item.link.type != 0)
		{
			ActionLauncher.launch(this.context, this.item.link.action, null);
		}
	}
}
