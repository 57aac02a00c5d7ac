/*
 * WebView client for the inner web view that records visited URLs in the view's back history and
 * cancels loads that hit certificate errors. When a page finishes, it lifts the network image
 * block and syncs cookies. ApiClient decides which link loads the WebView handles itself. Errors
 * and page completion are posted to the view's handler instead of being handled inline.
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

import cn.ralrotra.client3793330.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient
{
	// 自定义WebViewClient
	final InnerWebView innerView;
	public InnerWebViewClient(InnerWebView view) { innerView = view; }
	
	@Override
	public final void onReceivedError (final WebView view, final int errorCode, final String description, final String failingUrl)
	{
		// 错误处理，显示错误
		innerView.mHandler.post(new ReceivedErrorTask(this, description));
	}
	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// 证书错误时取消加载
		handler.cancel();
	}
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		// A URL is pushed unless it is both a Jump.aspx? link and on the configured server, so
		// server jump links stay out of the back history.
		if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getServerUrl(view.getContext(), ""))))
		{
			innerView.historyback.push(new HistoryEntry(url, false, true));
		}
	}
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		view.getSettings().setBlockNetworkImage(false);
		innerView.OrgTitle = view.getTitle();
		if (innerView.OrgTitle == null)
			innerView.OrgTitle = "";
		innerView.mHandler.post(new PageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		boolean handled = true;
		final UrlAction action = ApiClient.handleUrl(innerView.context, url);
		// Links to this fixed redirect host are sent only to an installed app whose package name
		// matches; if none matches, nothing is launched, and returning false means the WebView
		// loads the link as well.
		if (url.startsWith("http://redirect.simba.taobao.com"))
		{
			// 直接调用外部应用/浏览器打开的情况
			Uri uri = Uri.parse(url);    
			Intent intent = new Intent(Intent.ACTION_VIEW , uri); 
			List<ResolveInfo> list = innerView.context.getPackageManager().queryIntentActivities(intent, 0);    
			for( ResolveInfo info:list ){
				if(info.activityInfo.packageName.equals("com.taobao.taobao")){    
					intent.setPackage(info.activityInfo.packageName);     
					innerView.context.startActivity(intent);
					break;
				}
			}    
			return false;
		}
		// Returning true tells the WebView the URL was handled here, so it does not load it; only
		// pass-through actions return false and load in place.
		if (action.passThrough)
		{
			handled = false;
			super.shouldOverrideUrlLoading(view, url);
		}
		else if (action.type == UrlActionType.ACTIONGROUP)
		{
			// value is numeric text (ApiClient.handleUrl gives no other).
			int groupId = Integer.parseInt(action.value);
			// The numeric group id is rebuilt into an actionitems: URL and passed back to
			// handleUrl, whose returned action is not used.
			ApiClient.handleUrl(innerView.context, "actionitems:" + groupId);
		}
		return handled;
	}
}
