/*
 * When data reports ready, the module page view's loading is ended through finishLoading.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageReadyCallback implements DataReadyCallback
{
  private ModulePageView view;

  public ModulePageReadyCallback(ModulePageView view)
  {
    this.view = view;
  }

  public final void onDataReady()
  {
    ModulePageView.finishLoading(this.view);
  }
}
