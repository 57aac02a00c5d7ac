/*
 * Runs on a worker thread and fetches the message history with the view's activity and action. It
 * then posts the display step to the view's UI handler, so the list is filled on the main thread.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopMessageHistroyListView;

/** Loads the message history of the loader's view, then shows it on the UI thread. */
final class HistoryLoadRunnable implements Runnable
{
	private final HistoryLoader loader;

	HistoryLoadRunnable(HistoryLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		try
		{
			// Any exception from fetching or posting is only logged, and nothing is shown to the
			// user.
			final MessageListResult result = ApiClient.loadMessageHistory(
					WeShopMessageHistroyListView.getActivity(this.loader.view),
					WeShopMessageHistroyListView.getAction(this.loader.view));
			WeShopMessageHistroyListView.getUiHandler(this.loader.view).post(new Runnable()
			{
				public void run()
				{
					WeShopMessageHistroyListView.showMessages(loader.view, result);
				}
			});
		} catch (Exception e)
		{
			ApiClient.logError("MessageHistory", "load", e);
		}
	}
}
