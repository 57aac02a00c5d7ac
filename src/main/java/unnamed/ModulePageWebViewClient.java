package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3793330.view.ModulePageView;

/**
 * Routes page links: external schemes go to other apps, app actions go to the action handler, and
 * the rest stay in the WebView.
 */
public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView view;

  public ModulePageWebViewClient(ModulePageView paramModulePageView)
  {
    this.view = paramModulePageView;
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ApiClient.debug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any certificate error aborts the load rather than proceeding.
    paramSslErrorHandler.cancel();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ApiClient.debug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    // Images are unblocked and the view shown once the page has finished.
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    ModulePageView.setLoading(this.view, false);
    // Cookies set by the page are flushed to storage here.
    CookieSyncManager.getInstance().sync();
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // True means the WebView does not load the URL itself.
    boolean bool = true;
    int wi;
    UrlAction localUrlAction;
    // These schemes are handed to whatever app handles them through a view intent.
    if ((paramString.startsWith("mailto:")) || (paramString.startsWith("geo:"))|| (paramString.startsWith("tel:"))){
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        ModulePageView.getActivity(this.view).
          startActivity(

            localIntent);
    }else
    {
      localUrlAction = ApiClient.handleUrl(ModulePageView.getActivity(this.view),
        paramString);
      // Only this case returns false and lets the WebView load the URL.
      if (localUrlAction.passThrough){
          super.shouldOverrideUrlLoading(paramWebView, paramString);
          bool = false;
        }else{
        if (localUrlAction.type
                == UrlActionType.ACTIONGROUP) {
            // The action value is numeric (ApiClient.handleUrl gives no other). For example, value "7" is
            // dispatched as "actionitems:7".
            wi = Integer.parseInt(localUrlAction.value);
            ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:"
                + wi);
          }
        }
    }
               
    return bool;
  }
}
