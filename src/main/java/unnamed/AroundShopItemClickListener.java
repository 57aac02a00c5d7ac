package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundShopItemClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  /**
   * Opens the tapped shop with action type 281 and the shop id. position indexes the shops list
   * directly, so it must match the adapter position.
   */
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    ActionItem action = new ActionItem();
    action.zid = 281;
    new ShopLoadTask(WeShopAroundView.getActivity(this.aroundView), action, 1, ((AroundShop)WeShopAroundView.getShops(this.aroundView).get(position)).id, null, null, null).execute();
  }
}
