/*
 * Starts a keyword search from the keyboard's action key. It hides the keyboard and cursor, and
 * restores the hint and icon when the box is empty. It then stores the text as the keyword. A
 * non-empty keyword restarts at page 1 with a cleared shop list and starts the load task on a new
 * thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView aroundView;

  public SearchEditorActionListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    boolean handled = false;
    // Search, next, go and done start the search. Any other action returns false and falls through
    // to default handling.
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // Keyboard and cursor are changed only while the input method is active; the keyword is read
      // either way.
      if (this.aroundView.inputManager.isActive())
      {
        this.aroundView.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchEdit(this.aroundView).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchEdit(this.aroundView).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchEdit(this.aroundView).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchEdit(this.aroundView).getText().toString());
      // An empty keyword starts no search, but the action still counts as handled.
      if (!WeShopAroundView.getKeyword(this.aroundView).equals(""))
      {
        WeShopAroundView.setPageIndex(this.aroundView, 1);
        // Cleared because the loader appends each page to this list.
        WeShopAroundView.getShops(this.aroundView).clear();
        new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
        handled = true;
      }
      else
      {
        handled = true;
      }
    }
    return handled;
  }
}
