/*
 * Loads one page of nearby shops off the UI thread and merges it into the view's shared state. It
 * marks the view loading, then fetches up to 10 shops for the chosen category, or category 0 when
 * none is chosen, with the current keyword and page. It copies paging and shops into the view and
 * calls postUpdate. This run never clears the loading flag itself.
 */
package unnamed;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class AroundShopsLoader
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundShopsLoader(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void run()
  {
    // Set first so the scroll listener starts no second load while this one runs.
    WeShopAroundView.setLoading(this.aroundView, true);
    try
    {
      if (WeShopAroundView.getCategory(this.aroundView) != null)
      {
        WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getCategory(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPageIndex(this.aroundView), 10));
      }
      else
      {
        WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPageIndex(this.aroundView), 10));
      }
      if (WeShopAroundView.getResult(this.aroundView).status.success)
      {
        // A reply may carry no paging; the shops are added all the same.
        if (WeShopAroundView.getResult(this.aroundView).page != null)
        {
          WeShopAroundView.setPageIndex(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.currentPage);
          WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.pageCount);
        }
        // Shops are appended, not replaced, so callers starting a new search clear the list before
        // the load starts.
        if ((WeShopAroundView.getResult(this.aroundView) != null) && (WeShopAroundView.getResult(this.aroundView).shops.size() > 0))
          for (int i = 0; i < WeShopAroundView.getResult(this.aroundView).shops.size(); i++)
            WeShopAroundView.getShops(this.aroundView).add((AroundShop)WeShopAroundView.getResult(this.aroundView).shops.get(i));
      }
      // postUpdate also runs when the status reports failure, so the UI can show the error. A
      // thrown exception posts it with a failed result of its own.
      WeShopAroundView.postUpdate(this.aroundView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A result built from a null JSON node takes the reply's place, and its status message is
      // then set to the generic error text.
      WeShopAroundView.setResult(this.aroundView, new AroundShopListResult(new JsonNode(null)));
      WeShopAroundView.getResult(this.aroundView).status.message = WeShopAroundView.getActivity(this.aroundView).getString(R.string.os_error_msg);
      WeShopAroundView.postUpdate(this.aroundView);
    }
  }
}
