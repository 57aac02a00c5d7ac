/*
 * Controls navigation in the module page web view. Mail, map and phone links open in outside apps.
 * Other URLs go through ApiClient.handleUrl, which either lets the WebView load them or turns them
 * into app actions. When a page finishes, images are enabled, the view is shown, the loading flag
 * is cleared and cookies are synced.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView view;

  public ModulePageWebViewClient(ModulePageView view)
  {
    this.view = view;
  }

  public final void onPageStarted(WebView webView, String url, Bitmap favicon)
  {
    ApiClient.debug("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    // Any SSL error cancels the load, so such a page is never shown.
    handler.cancel();
  }

  public final void onPageFinished(WebView webView, String url)
  {
    ApiClient.debug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(webView, url);
    // Images are unblocked and set to load automatically only once the page is done.
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.setVisibility(View.VISIBLE);
    ModulePageView.setLoading(this.view, false);
    CookieSyncManager.getInstance().sync();
  }

  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    // Starts as handled, so the WebView loads the URL itself only when the passThrough branch sets
    // this to false.
    boolean handled = true;
    int groupId;
    UrlAction urlAction;
    if ((url.startsWith("mailto:")) || (url.startsWith("geo:"))|| (url.startsWith("tel:"))){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ModulePageView.getActivity(this.view).
          startActivity(

            intent);
    }else
    {
      urlAction = ApiClient.handleUrl(ModulePageView.getActivity(this.view),
        url);
      if (urlAction.passThrough){
          // The parent call's return value is ignored; the false set next is what hands the URL
          // back to the WebView.
          super.shouldOverrideUrlLoading(webView, url);
          handled = false;
        }else{
        if (urlAction.type
                == UrlActionType.ACTIONGROUP) {
            // The action value is numeric (ApiClient.handleUrl gives no other). For example, value "7" is
            // dispatched as "actionitems:7".
            groupId = Integer.parseInt(urlAction.value);
            // The group URL is fed back through handleUrl, and the action it returns is not used
            // here.
            ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:"
                + groupId);
          }
        }
    }
               
    return handled;
  }
}
