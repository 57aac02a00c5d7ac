package unnamed;

import cn.ralrotra.client3793330.view.ModulePageView;

/**
 * Same as ModulePageCallbackB; both hand load-more to the module page.
 */
public final class ModulePageCallbackC implements LoadMoreCallback
{
  private ModulePageView view;

  public ModulePageCallbackC(ModulePageView view)
  {
    this.view = view;
  }

  public final void onLoadMore()
  {
    ModulePageView.loadMore(this.view);
  }
}
