/*
 * Shows fetched module page data on the UI thread. Non-empty HTML goes into the web view.
 * Otherwise the background view gets the page's color and image and the renderer draws the page
 * natively. Both paths end in finishLoading.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageLoader
  implements Runnable
{ private ModulePageView view;

  public ModulePageLoader(ModulePageView view)
  {
    this.view = view;
  }

  public final void run()
  {
    if (!ModulePageView.getPageData(this.view).html.equals(""))
    {
      ModulePageView.getBackgroundView(this.view).setVisibility(View.GONE);
      ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
      // The base URL comes from the app's server URL config, so relative links in the HTML resolve
      // against it.
      ModulePageView.getWebView(this.view).loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
    }else
    {
      ModulePageView.getWebView(this.view).setVisibility(View.GONE);
      ModulePageView.getBackgroundView(this.view).setVisibility(View.VISIBLE);
      // A color of zero means none is set, so the view keeps its current background.
      if (ModulePageView.getPageData(this.view).backgroundColor != 0)
        ModulePageView.getBackgroundView(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
      if ((ModulePageView.getPageData(this.view).backgroundImage != null) && (!ModulePageView.getPageData(this.view).backgroundImage.equals("")))
        new ImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getBackgroundView(this.view), ModulePageView.getPageData(this.view).backgroundImage).execute(new Void[0]);
      ModulePageView.getRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
      // Only this branch clears the loading flag; for HTML, ModulePageWebViewClient.onPageFinished
      // does it.
      ModulePageView.setLoading(this.view, false);
    }
    ModulePageView.finishLoading(this.view);
  }
}
