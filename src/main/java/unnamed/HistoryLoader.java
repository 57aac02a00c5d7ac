/*
 * Each loadHistory call starts a new thread running HistoryLoadRunnable, which gets this loader
 * and, through it, the view.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopMessageHistroyListView;

public class HistoryLoader 
{
	public final WeShopMessageHistroyListView view;
	
	public HistoryLoader(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}
	
	public void loadHistory()
	{
		new Thread(new HistoryLoadRunnable(this)).start();
	}
}
