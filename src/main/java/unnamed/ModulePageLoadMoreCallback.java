/*
 * Forwards the list's load-more request to the module page view's loadMore.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageLoadMoreCallback implements LoadMoreCallback
{
  private ModulePageView view;

  public ModulePageLoadMoreCallback(ModulePageView view)
  {
    this.view = view;
  }

  public final void onLoadMore()
  {
    ModulePageView.loadMore(this.view);
  }
}
