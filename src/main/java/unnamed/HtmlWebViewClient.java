package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.MyApplication;

/**
 * HTML mode's page: images show once it has loaded. A link "action:N" runs the menu's action N;
 * other links load in the page.
 */
public final class HtmlWebViewClient extends WebViewClient
{
	private HtmlModeSetup owner;

	HtmlWebViewClient(HtmlModeSetup owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		this.owner.owner.activity.currentUrl = url;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		return route(this.owner.owner.activity, url);
	}

	/** Runs a link that names a menu action and says true; false leaves the link to the web view. */
	public static boolean route(HtmlModeActivity activity, String url)
	{
		UrlAction action = ApiClient.handleUrl(activity, url);
		if (action.passThrough)
		{
			return false;
		}
		if (action.type == UrlActionType.ACTION && Integer.parseInt(action.value) < MyApplication.menuActions.size())
		{
			ActionLauncher.launch(activity, (ActionItem) MyApplication.menuActions.get(Integer.parseInt(action.value)), null);
		}
		return true;
	}
}
