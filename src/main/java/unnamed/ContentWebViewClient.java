/*
 * Web view client for the content screen. It sends every link through ApiClient.handleUrl, keeps
 * the view's own back and forward history stacks, and posts load errors to the view's handler. A
 * link can reload content on a worker thread, launch an action item by index, open an action
 * group, or pass through to the web view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {

	final ContentShowView contentView;
	private ActionShareInfo pageData;

	public ContentWebViewClient(ContentShowView contentView,
			ActionShareInfo pageData) {
		super();
		this.contentView = contentView;
		this.pageData = pageData;
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, final SslError error) {

		// Every SSL error cancels the request instead of proceeding with it.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The error description is posted to the view's handler, and ReceivedErrorTask runs on the
		// handler's thread.
		contentView.mHandler.post(new ReceivedErrorTask(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.debug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A non-reload visit clears the forward stack. The URL is pushed on the back stack only
		// when the last link passed through and the URL is not a Jump.aspx link on the configured
		// server.
		if (!isReload) {
			contentView.historyforward.clear();
			if (contentView.IsOrgURL) {
				if ((url.indexOf("Jump.aspx?") < 0)
						|| (!url.startsWith(AppConfig
								.getServerUrl(view.getContext(), "")))) {
					contentView.historyback.push(new HistoryEntry(url, false,
							true));
				}
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.debug("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// The forward_new image is used only when the own forward stack holds at most one entry
		// and the web view cannot go forward.
		if ((contentView.historyforward.size() <= 1)
				&& (!contentView.webView.canGoForward())) {
			contentView.forward.setImageResource(R.drawable.forward_new);

		} else {

			contentView.forward.setImageResource(R.drawable.forward);
		}
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		// Every URL goes through handleUrl, and its passThrough result is stored before any branch.
		UrlAction action = ApiClient.handleUrl(contentView.context,
				url);
		contentView.IsOrgURL = action.passThrough;
		// A reload replaces URL and NavID only with non-empty values, then starts the view's
		// loadContent on a new thread and posts ReloadStartTask.
		if (action.reload) {
			if (!action.url.equals(""))
				contentView.url = action.url;
			if (!action.navId.equals("")) {
				contentView.NavID = action.navId;
			}
			new Thread(contentView.loadContent).start();
			contentView.mHandler.post(new ReloadStartTask(this));
		} else {
			if (action.type == UrlActionType.ACTION) {
				// An index out of range launches nothing, but the URL still counts as handled.
				if (pageData.actionItems.size() > Integer.parseInt(action.value)) {
					ActionItem item = (ActionItem) pageData.actionItems
							.get(Integer.parseInt(action.value));
					ActionLauncher.launch(contentView.context, item,null);
				}
				return true;

			}

			if (action.passThrough) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}
			if (action.type == UrlActionType.ACTIONGROUP) {
				int groupId = Integer.parseInt(action.value);
				ApiClient.handleUrl(contentView.context, "actionitems:"
						+ groupId);
				return true;
			}
		}

		return true;
	}

}
