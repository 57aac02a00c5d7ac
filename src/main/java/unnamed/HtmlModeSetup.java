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
  final HtmlModeTask task;

  HtmlModeSetup(HtmlModeTask paramHtmlModeTask)
  {
    this.task = paramHtmlModeTask;
  }

  public final void run()
  {
    this.task.activity.pageUrl = "";
    this.task.activity.pageTitle = this.task.activity.modeInfo.url;
    HtmlModeActivity.setToolbar(this.task.activity, (LinearLayout)this.task.activity.findViewById(2131361993));
    HtmlModeActivity.setBackButton(this.task.activity, (ImageView)this.task.activity.findViewById(2131361994));
    HtmlModeActivity.setForwardButton(this.task.activity, (ImageView)this.task.activity.findViewById(2131361995));
    HtmlModeActivity.setShareButton(this.task.activity, (ImageView)this.task.activity.findViewById(2131361999));
    HtmlModeActivity.setRefreshButton(this.task.activity, (ImageView)this.task.activity.findViewById(2131361997));
    HtmlModeActivity.setCloseButton(this.task.activity, (ImageView)this.task.activity.findViewById(2131361998));
    HtmlModeActivity.setMenuButton(this.task.activity, (ImageView)this.task.activity.findViewById(2131361996));
    HtmlModeActivity.getMenuButton(this.task.activity).setVisibility(8);
    if (this.task.activity.modeInfo.showToolbar)
    {
      HtmlModeActivity.getBackButton(this.task.activity).setOnClickListener(new HtmlBackClickListener(this));
      HtmlModeActivity.getForwardButton(this.task.activity).setOnClickListener(new HtmlForwardClickListener(this));
      HtmlModeActivity.getRefreshButton(this.task.activity).setOnClickListener(new HtmlRefreshClickListener(this));
      HtmlModeActivity.getCloseButton(this.task.activity).setOnClickListener(new HtmlCloseClickListener(this));
      HtmlModeActivity.getCloseButton(this.task.activity).setOnTouchListener(new HtmlCloseTouchListener(this));
      HtmlModeActivity.getShareButton(this.task.activity).setOnTouchListener(new HtmlShareTouchListener(this));
    }
    else
    {
      HtmlModeActivity.getCloseButton(this.task.activity).setVisibility(8);
      HtmlModeActivity.getShareButton(this.task.activity).setVisibility(8);
      HtmlModeActivity.getToolbar(this.task.activity).setVisibility(8);
    }
    this.task.activity.webView = ((WebView)this.task.activity.findViewById(2131361992));
    this.task.activity.webView.getSettings().setJavaScriptEnabled(true);
    this.task.activity.webView.getSettings().setSaveFormData(false);
    this.task.activity.webView.getSettings().setSavePassword(false);
    this.task.activity.webView.getSettings().setSupportZoom(false);
    this.task.activity.webView.setScrollBarStyle(0);
    this.task.activity.webView.requestFocus(130);
    this.task.activity.webView.getSettings().setDatabaseEnabled(true);
    this.task.activity.webView.getSettings().setDomStorageEnabled(true);
    this.task.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
    this.task.activity.webView.setOnTouchListener(new HtmlWebTouchListener(this));
    this.task.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
    this.task.activity.webView.getSettings().setSupportMultipleWindows(false);
    this.task.activity.webView.getSettings().setUseWideViewPort(true);
    this.task.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.task.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    this.task.activity.webView.addJavascriptInterface(new JavascriptInterface(this.task.activity), "zhuievent");
    this.task.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
    this.task.activity.webView.getSettings().setBlockNetworkImage(true);
    this.task.activity.webView.loadUrl(this.task.activity.pageTitle);
    ApiClient.log("AppDebug", this.task.activity.pageTitle);
  }
}
