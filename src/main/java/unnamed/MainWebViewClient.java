/*
 * Drives the main web view. When a page finishes, it turns image loading on, swaps the loading and
 * splash views for the content and bottom bar, and clears the loading flag. Every link is
 * classified by ApiClient.handleUrl as an action index, an action group id or a pass-through URL,
 * and only pass-through links are loaded by the web view itself. Any SSL error cancels the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.main;

public final class MainWebViewClient extends WebViewClient
{
	private main activity;

	public MainWebViewClient(main activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		ApiClient.debug("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);

		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);

		activity.findViewById(R.id.main_loading).setVisibility(View.GONE);
		activity.findViewById(R.id.main_splash).setVisibility(View.GONE);
		activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.main_bottom_bar).setVisibility(View.VISIBLE);

		main.setPageLoaded(true);

		main.setLoading(activity,false);
		// Flushes the web view's cookies to persistent storage so they are kept across app
		// restarts.
		CookieSyncManager.getInstance().sync();

	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		ApiClient.debug("AppDebug", "shouldOverrideUrlLoading:" + url);

		UrlAction urlAction = ApiClient.handleUrl(activity, url);
		// 操作动作链接
		if (urlAction.type == UrlActionType.ACTION)
		{
			// The value is an index into actions; an index not below the list size is ignored.
			if (main.getAppInfo(activity).actions.size() > Integer.parseInt(urlAction.value))
			{
				ActionItem actionItem = (ActionItem) main.getAppInfo(activity).actions
						.get(Integer.parseInt(urlAction.value));
				ActionLauncher.launch(activity, actionItem, null);
			}
		}
		// 操作动作组
		else if (urlAction.type == UrlActionType.ACTIONGROUP)
		{
			boolean found = false;
			// Integer.parseInt throws NumberFormatException if the value is not a number, and that
			// exception propagates out of this callback.
			int groupId = Integer.parseInt(urlAction.value);

			// The loop does not stop at a match, so every group sharing the id is launched. A
			// matching group with no items only sets found.
			for (int i = 0; i < main.getAppInfo(activity).actionGroups
					.size(); i++)
			{
				ActionGroup actionGroup = (ActionGroup) main.getAppInfo(activity).actionGroups
						.get(i);
				if (actionGroup.id == groupId)
				{
					found = true;
					if (actionGroup.items.size() > 1)
					{
						InnerItem inner = new InnerItem(true, actionGroup, null);
						ActionLauncher.launch(activity,
								(ActionItem) actionGroup.items.get(0), inner);
					} else if (actionGroup.items.size() == 1)
					{
						ActionLauncher.launch(activity,
								(ActionItem) actionGroup.items.get(0), null);
					}
				}
			}

			// With no matching group, the URL is rebuilt from the id and passed back through
			// handleUrl; for example, id 7 becomes "actionitems:7". The returned action is not
			// used.
			if (!found)
			{
				ApiClient.handleUrl(activity,
						"actionitems:" + groupId);
			}
		} else if (urlAction.passThrough)
		{
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		return true;
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error)
	{
		// Cancelling stops the page load on any certificate problem.
		handler.cancel();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		ApiClient.debug("AppDebug", "onPageStarted:" + url);
	}
}
