package unnamed;

import cn.ralrotra.client3793330.view.WeShopAroundView;

/**
 * UI step after a load. It syncs paging, creates the adapter on first use or redraws it, or shows
 * the failure, and then clears the loading flag.
 */
public final class AroundShopsUpdater
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundShopsUpdater(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void run()
  {
    ApiClient.debug("AppDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
    if (WeShopAroundView.getResult(this.aroundView).status.success)
    {
      // page may be null here, so paging is copied only when it is present.
      if (WeShopAroundView.getResult(this.aroundView).page != null)
      {
        WeShopAroundView.setPageIndex(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.currentPage);
        WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.pageCount);
      }
      // The adapter is built once around the shared shops list. Later loads add to that list and
      // only notify the adapter.
      if (WeShopAroundView.getAdapter(this.aroundView) == null)
      {
        WeShopAroundView.setAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getListView(this.aroundView)));
        WeShopAroundView.getListView(this.aroundView).setAdapter(WeShopAroundView.getAdapter(this.aroundView));
      }
      else
      {
        WeShopAroundView.getAdapter(this.aroundView).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.aroundView).handleResultExtra(WeShopAroundView.getResult(this.aroundView).extra);
      WeShopAroundView.setLoading(this.aroundView, false);
    }
    else
    {
      // A new search cleared the shops before it failed: the list shows that it has none now.
      if (WeShopAroundView.getAdapter(this.aroundView) != null)
        WeShopAroundView.getAdapter(this.aroundView).notifyDataSetChanged();
      WeShopAroundView.showError(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getResult(this.aroundView).status.message);
      // A failed load is over too, so the scroll listener can load again.
      WeShopAroundView.setLoading(this.aroundView, false);
    }
  }
}
