/*
 * Load-more callback that reloads the page already in the content view's WebView instead of
 * fetching another page.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentReloadCallback implements LoadMoreCallback
{
	private ContentShowView view;
	public ContentReloadCallback(ContentShowView view) { this.view = view; }
	
	@Override
	public final void onLoadMore()
	{
		view.webView.reload();
	}
}
