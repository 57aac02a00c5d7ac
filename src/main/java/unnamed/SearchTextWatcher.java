package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class SearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView aroundView;

  public SearchTextWatcher(WeShopAroundView paramWeShopAroundView)
  {
    this.aroundView = paramWeShopAroundView;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  /**
   * Each time the box becomes empty, the keyword is cleared and the list reloads from page 1.
   * Typed text does nothing until it is submitted.
   */
  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    if (paramCharSequence.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.aroundView, "");
      WeShopAroundView.setPageIndex(this.aroundView, 1);
      WeShopAroundView.getShops(this.aroundView).clear();
      new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
      return;
    }
  }
}
