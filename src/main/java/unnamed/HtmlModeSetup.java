package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.JavascriptInterface;

final class HtmlModeSetup
  implements Runnable
{
  final HtmlModeTask owner;

  HtmlModeSetup(HtmlModeTask paramHtmlModeTask)
  {
    this.owner = paramHtmlModeTask;
  }

  public final void run()
  {
    this.owner.activity.pageUrl = "";
    this.owner.activity.pageTitle = this.owner.activity.modeInfo.url;
    HtmlModeActivity.setToolbar(this.owner.activity, (LinearLayout)this.owner.activity.findViewById(2131361993));
    HtmlModeActivity.setBackButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(2131361994));
    HtmlModeActivity.setForwardButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(2131361995));
    HtmlModeActivity.setShareButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(2131361999));
    HtmlModeActivity.setRefreshButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(2131361997));
    HtmlModeActivity.setCloseButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(2131361998));
    HtmlModeActivity.setMenuButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(2131361996));
    HtmlModeActivity.getMenuButton(this.owner.activity).setVisibility(8);
    if (this.owner.activity.modeInfo.showToolbar)
    {
      HtmlModeActivity.getBackButton(this.owner.activity).setOnClickListener(new HtmlBackClickListener(this));
      HtmlModeActivity.getForwardButton(this.owner.activity).setOnClickListener(new HtmlForwardClickListener(this));
      HtmlModeActivity.getRefreshButton(this.owner.activity).setOnClickListener(new HtmlRefreshClickListener(this));
      HtmlModeActivity.getCloseButton(this.owner.activity).setOnClickListener(new HtmlCloseClickListener(this));
      HtmlModeActivity.getCloseButton(this.owner.activity).setOnTouchListener(new HtmlResizeTouchListener(this));
      HtmlModeActivity.getShareButton(this.owner.activity).setOnTouchListener(new HtmlDragTouchListener(this));
    }
    else
    {
      HtmlModeActivity.getCloseButton(this.owner.activity).setVisibility(8);
      HtmlModeActivity.getShareButton(this.owner.activity).setVisibility(8);
      HtmlModeActivity.getToolbar(this.owner.activity).setVisibility(8);
    }
    this.owner.activity.webView = ((WebView)this.owner.activity.findViewById(2131361992));
    this.owner.activity.webView.getSettings().setJavaScriptEnabled(true);
    this.owner.activity.webView.getSettings().setSaveFormData(false);
    this.owner.activity.webView.getSettings().setSavePassword(false);
    this.owner.activity.webView.getSettings().setSupportZoom(false);
    this.owner.activity.webView.setScrollBarStyle(0);
    this.owner.activity.webView.requestFocus(130);
    this.owner.activity.webView.getSettings().setDatabaseEnabled(true);
    this.owner.activity.webView.getSettings().setDomStorageEnabled(true);
    this.owner.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
    this.owner.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
    this.owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
    this.owner.activity.webView.getSettings().setSupportMultipleWindows(false);
    this.owner.activity.webView.getSettings().setUseWideViewPort(true);
    this.owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    this.owner.activity.webView.addJavascriptInterface(new JavascriptInterface(this.owner.activity), "zhuievent");
    this.owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
    this.owner.activity.webView.getSettings().setBlockNetworkImage(true);
    this.owner.activity.webView.loadUrl(this.owner.activity.pageTitle);
    ApiClient.log("AppDebug", this.owner.activity.pageTitle);
  }
}
