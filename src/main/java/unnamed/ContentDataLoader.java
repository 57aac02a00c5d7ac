/*
 * Runnable that blocks network images, then loads the content view's generated HTML into its
 * WebView, logging before and after the load; any exception is ignored.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentDataLoader implements Runnable
{
	private ContentShowView view;
	public ContentDataLoader(ContentShowView view) { this.view = view; }
	
	@Override
	public final void run()
	{
		try
		{
			view.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.debug("ZhuiDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL("",view.getHtml(), "text/html","utf-8","");
			ApiClient.debug("ZhuiDebug", "StartLoadData");
		}
		catch(Exception e){}				
	}
}
