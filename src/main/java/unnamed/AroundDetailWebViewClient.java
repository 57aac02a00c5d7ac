/*
 * Handles page events for the shop detail web view. Load errors become a toast posted through the
 * detail view's handler, and SSL errors cancel the load. A finished page unblocks network images
 * and syncs cookies. Each link goes through ApiClient.handleUrl first, then is given to an
 * installed app, loaded by the web view, or resolved as an action group.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

import java.util.List;

public final class AroundDetailWebViewClient extends WebViewClient
{
  final WeShopAroundDetailView detailView;

  public AroundDetailWebViewClient(WeShopAroundDetailView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getHandler(this.detailView).post(new ErrorToastRunnable(this, description));
  }

  @Override
  @TargetApi(8)
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Cancelling stops the load on any certificate error, so such a page is never shown.
		handler.cancel();
	}

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Unblocking here loads any network images that were held back while the page loaded.
    view.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // true tells the WebView the URL was handled here and it must not load it; the redirect and
    // pass-through branches return false instead.
    boolean handled = true;
    // handleUrl runs for every URL, including the redirect case below, before any branch is
    // taken.
    UrlAction urlAction = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), url);
    // Taobao redirect links are handed to the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      List<ResolveInfo> handlers = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0);
      // Only the first matching activity is started; with no match nothing is launched, and
      // returning false still lets the WebView open the link.
      for (ResolveInfo handler : handlers)
      {
        if (handler.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(handler.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
          break;
        }
      }
      return false;
    }
    if (urlAction.passThrough)
    {
      // The base result is ignored; handled becomes false so the WebView loads the page itself.
      super.shouldOverrideUrlLoading(view, url);
      handled = false;
    }
    else if (urlAction.type == UrlActionType.ACTIONGROUP)
    {
      // The target id is an integer (ApiClient.handleUrl gives no other). For example, id 5
      // resolves "actionitems:5".
      int groupId = Integer.parseInt(urlAction.value);
      ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + groupId);
    }
    return handled;
  }
}
