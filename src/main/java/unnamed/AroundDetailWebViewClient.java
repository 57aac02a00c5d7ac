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

  public AroundDetailWebViewClient(WeShopAroundDetailView paramWeShopAroundDetailView)
  {
    this.detailView = paramWeShopAroundDetailView;
  }

  /**
   * The error description is shown as a toast, posted through the view's handler.
   */
  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    WeShopAroundDetailView.getHandler(this.detailView).post(new ErrorToastRunnable(this, paramString1));
  }

  /**
   * Every SSL error cancels the load, so the page is not shown.
   */
  @Override
  @TargetApi(8)
	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

  /**
   * Network images are enabled again once the page finishes, and cookies are synced to storage.
   */
  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    paramWebView.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    boolean bool = true;
    // resolveUrl runs for every URL, including the redirect case below, before any branch is
    // taken.
    UrlAction localUrlAction = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), paramString);
    // Taobao redirect links are handed to the Taobao app when it is installed
    if (paramString.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri localUri = Uri.parse(paramString);
      Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
      List<ResolveInfo> localList = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(localIntent, 0);
      // The intent is sent only when the package named in the check is among the resolved
      // handlers. Otherwise nothing is launched.
      for (ResolveInfo localResolveInfo : localList)
      {
        if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          localIntent.setPackage(localResolveInfo.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.detailView).startActivity(localIntent);
          break;
        }
      }
      // Returns false whether or not an app was launched, so the WebView also loads the redirect
      // URL itself.
      return false;
    }
    // URLs marked for in-WebView display return false so the WebView loads them. Every other URL
    // returns true and is handled by the app.
    if (localUrlAction.passThrough)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      bool = false;
    }
    else if (localUrlAction.type == UrlActionType.ACTIONGROUP)
    {
      // The target id is an integer (ApiClient.handleUrl gives no other). For example, id 5
      // resolves "actionitems:5".
      int i = Integer.parseInt(localUrlAction.value);
      ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + i);
    }
    return bool;
  }
}
