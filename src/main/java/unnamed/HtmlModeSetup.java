/*
 * Runnable that prepares the HTML-mode screen of HtmlModeActivity and loads its start page. It
 * resets the page title, takes the start URL from the activity's modeInfo, and stores the toolbar
 * and button views on the activity through static setters. Depending on modeInfo.showToolbar, it
 * either attaches the button listeners or hides the toolbar. It then configures the WebView,
 * installs the chrome, web, touch and download handlers, and exposes a JavascriptInterface before
 * loading the page. The listener classes created here get this object and reach the activity
 * through its owner field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.JavascriptInterface;
import cn.ralrotra.client3793330.R;

final class HtmlModeSetup
  implements Runnable
{
  final HtmlModeTask owner;

  HtmlModeSetup(HtmlModeTask task)
  {
    this.owner = task;
  }

  public final void run()
  {
    // The title starts empty for each setup, and pageUrl starts as the configured mode URL, which
    // is what loadUrl uses at the end.
    this.owner.activity.pageTitle = "";
    this.owner.activity.pageUrl = this.owner.activity.modeInfo.url;
    // Every view is stored on the activity before it is used, because the code below reads them
    // back through the matching static getters.
    HtmlModeActivity.setToolbar(this.owner.activity, (LinearLayout)this.owner.activity.findViewById(R.id.html_toolbar));
    HtmlModeActivity.setBackButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_back));
    HtmlModeActivity.setForwardButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_forward));
    HtmlModeActivity.setShareButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_share));
    HtmlModeActivity.setRefreshButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_refresh));
    HtmlModeActivity.setCloseButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_close));
    HtmlModeActivity.setMenuButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_menu));
    // The menu button is hidden whether or not the toolbar is shown.
    HtmlModeActivity.getMenuButton(this.owner.activity).setVisibility(View.GONE);
    if (this.owner.activity.modeInfo.showToolbar)
    {
      // Back, forward, refresh and close get click listeners. Close also gets a touch listener,
      // while share gets only a touch listener and no click listener.
      HtmlModeActivity.getBackButton(this.owner.activity).setOnClickListener(new HtmlBackClickListener(this));
      HtmlModeActivity.getForwardButton(this.owner.activity).setOnClickListener(new HtmlForwardClickListener(this));
      HtmlModeActivity.getRefreshButton(this.owner.activity).setOnClickListener(new HtmlRefreshClickListener(this));
      HtmlModeActivity.getCloseButton(this.owner.activity).setOnClickListener(new HtmlCloseClickListener(this));
      HtmlModeActivity.getCloseButton(this.owner.activity).setOnTouchListener(new HtmlResizeTouchListener(this));
      HtmlModeActivity.getShareButton(this.owner.activity).setOnTouchListener(new HtmlDragTouchListener(this));
    }
    else
    {
      // Without a toolbar, close and share are hidden one by one and then the toolbar container
      // itself; back, forward and refresh keep no listeners.
      HtmlModeActivity.getCloseButton(this.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getShareButton(this.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getToolbar(this.owner.activity).setVisibility(View.GONE);
    }
    // The WebView is configured fully before loadUrl, so the first page is loaded with these
    // settings and handlers.
    this.owner.activity.webView = (WebView)this.owner.activity.findViewById(R.id.html_webview);
    this.owner.activity.webView.getSettings().setJavaScriptEnabled(true);
    this.owner.activity.webView.getSettings().setSaveFormData(false);
    this.owner.activity.webView.getSettings().setSavePassword(false);
    this.owner.activity.webView.getSettings().setSupportZoom(false);
    this.owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // FOCUS_DOWN gives the WebView input focus, so page fields can receive keys without the user
    // tapping first.
    this.owner.activity.webView.requestFocus(View.FOCUS_DOWN);
    // Database and DOM storage are turned on so that pages using web storage APIs can keep data.
    this.owner.activity.webView.getSettings().setDatabaseEnabled(true);
    this.owner.activity.webView.getSettings().setDomStorageEnabled(true);
    // The chrome client gets a plain WebChromeClient along with this setup object.
    this.owner.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
    this.owner.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
    this.owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
    this.owner.activity.webView.getSettings().setSupportMultipleWindows(false);
    this.owner.activity.webView.getSettings().setUseWideViewPort(true);
    this.owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Page scripts can call the JavascriptInterface methods through a global object named
    // zhuievent.
    this.owner.activity.webView.addJavascriptInterface(new JavascriptInterface(this.owner.activity), "zhuievent");
    this.owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
    // Network images are blocked from this point until the setting is turned back off.
    this.owner.activity.webView.getSettings().setBlockNetworkImage(true);
    // loadUrl comes last so every setting and handler above applies to the first page.
    this.owner.activity.webView.loadUrl(this.owner.activity.pageUrl);
    // The loaded URL is logged under the AppDebug tag.
    ApiClient.log("AppDebug", this.owner.activity.pageUrl);
  }
}
