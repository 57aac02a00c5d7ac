/*
 * Reacts to scrolling of the nearby-shops list. While the list moves, it hides the search cursor
 * and restores the hint and icon when the box is empty. When the last row comes into view, it
 * loads the next page if more pages remain and no load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class ListScrollListener
  implements ScrollListener
{
  private WeShopAroundView aroundView;

  public ListScrollListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    ApiClient.debug("AppDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());
    // Only a scroll state above 0 touches the search box; at 0 it is left as it is.
    if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0)
    {
      WeShopAroundView.getSearchEdit(this.aroundView).setCursorVisible(false);
      if (WeShopAroundView.getSearchEdit(this.aroundView).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchEdit(this.aroundView).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the end of the list is reached
    if (visibleItemCount < totalItemCount)
    if (firstVisibleItem + visibleItemCount == totalItemCount)
      if (firstVisibleItem != WeShopAroundView.getLastFirstVisible(this.aroundView))
      {
        // Remembering firstVisibleItem keeps repeated events at the same end position from loading
        // again; e.g. first 10, visible 5, total 15 loads once.
        WeShopAroundView.setLastFirstVisible(this.aroundView, firstVisibleItem);
        // E.g. page 2 of 3 with no load running fetches page 3; at page 3 of 3 nothing more loads.
        if ((WeShopAroundView.getPageIndex(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView)) && (!WeShopAroundView.isLoading(this.aroundView)))
        {
          WeShopAroundView.setRefresh(this.aroundView, false);
          WeShopAroundView.nextPage(this.aroundView);
          new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
        }
      }
  }
}
