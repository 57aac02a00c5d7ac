package unnamed;

import cn.ralrotra.client3793330.view.ContentShowView;

/**
 * A link reloads the content page with another page: the page becomes a step of the history and
 * the loading dialog shows until it has come.
 */
public final class ReloadStartTask implements Runnable
{
	private ContentWebViewClient client;

	public ReloadStartTask(ContentWebViewClient client)
	{
		this.client = client;
	}

	@Override
	public final void run()
	{
		ContentShowView view = this.client.contentView;
		HistoryEntry entry = new HistoryEntry(view.url, true, false);
		entry.navId = view.NavID;
		view.historyback.push(entry);
		view.historyforward.clear();
		view.progressDialog.show();
	}
}
