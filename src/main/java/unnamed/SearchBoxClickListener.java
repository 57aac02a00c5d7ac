/*
 * Prepares the search box for typing: the cursor shows, the hint is cleared and the search icon is
 * removed with GONE.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class SearchBoxClickListener
  implements View.OnClickListener
{
  private WeShopAroundView aroundView;

  public SearchBoxClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopAroundView.getSearchEdit(this.aroundView).setCursorVisible(true);
    WeShopAroundView.getSearchEdit(this.aroundView).setHint(null);
    WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
  }
}
