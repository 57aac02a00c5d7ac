/*
 * Resets the nearby-shops search when the box is emptied: the keyword goes blank, paging returns
 * to 1, the shop list is cleared and a fresh load starts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class SearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView aroundView;

  public SearchTextWatcher(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Fires on each change that leaves the box empty, such as deleting the last character;
    // non-empty text changes nothing here.
    if (s.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.aroundView, "");
      WeShopAroundView.setPageIndex(this.aroundView, 1);
      WeShopAroundView.getShops(this.aroundView).clear();
      new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
      return;
    }
  }
}
