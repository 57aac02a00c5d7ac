/*
 * Applies a tapped category. It stores the category, closes the picker, restarts at page 1 with an
 * empty shop list, shows the name and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class CategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public CategoryItemClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    WeShopAroundView.setCategory(this.aroundView, (ShopCategory)WeShopAroundView.getCategories(this.aroundView).get(position));
    WeShopAroundView.getCategoryDialog().dismiss();
    WeShopAroundView.setPageIndex(this.aroundView, 1);
    // Cleared before the load starts because the loader appends to this list.
    WeShopAroundView.getShops(this.aroundView).clear();
    WeShopAroundView.getCategoryText(this.aroundView).setText(WeShopAroundView.getCategory(this.aroundView).name);
    new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
  }
}
