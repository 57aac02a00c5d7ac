/*
 * Background runnable that fetches one page of content for the content view and routes the
 * outcome. A successful result and any exception are each posted to the view's handler, while a
 * failed result opens the action dialog. The view's loading flag makes a run do nothing while
 * another is in progress, and it is cleared on each path that did run. Page 1 starts a fresh HTML
 * buffer, so later pages add to the existing one.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentPageLoader implements Runnable
{
	final ContentShowView view;
	public ContentPageLoader(ContentShowView view) { this.view = view; }
	
	@Override
	public final void run()
	{
		try {
			if (!view.loading) {
				ApiClient.debug("ZhuiDebug", "screenwidth" + view.screenwidth + ":");
				view.loading = true;
				if (view.CurrentPage == 1) {
					view.webcontent = new StringBuilder();
				}
				SharedPreferences prefs = view.prefs;
				int noOptimize = prefs.getInt("NoOptimize", 0);
				view.NightMode = prefs.getBoolean("NightMode", false);
				view.contentshowInfo = ApiClient.fetchContent(view.context,
						view.actionItem.zid, view.actionItem.actionId, view.url, view.actionItem.actionParam,
						view.CurrentPage, noOptimize, view.NavID,
						view.Refresh, view.screenwidth, view.actionItem,
						view.Refresh == "1");
				// Refresh is reset to "0" straight after the fetch, so a refresh request applies
				// to a single fetch only.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
				// 加载失败时弹出操作选项
				if (!view.contentshowInfo.result.success) {
					view.loading = false;
					view.progressDialog.dismiss();
					LoadResult result = view.contentshowInfo.result;
					view.showActionDialog(view.context, result);
				} else {
					view.mHandler.post(new ContentLoadSuccessRunnable(this));
					view.loading = false;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ContentLoadErrorRunnable(this, e));
		}
	}
}
