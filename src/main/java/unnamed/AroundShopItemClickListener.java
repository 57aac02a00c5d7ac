package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3793330.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundShopItemClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.aroundView = paramWeShopAroundView;
  }

  /**
   * Opens the tapped shop with action type 281 and the shop id. paramInt indexes the shops list
   * directly, so it must match the adapter position.
   */
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.zid = 281;
    new ShopLoadTask(WeShopAroundView.getActivity(this.aroundView), localActionItem, 1, ((AroundShop)WeShopAroundView.getShops(this.aroundView).get(paramInt)).id, null, null, null).execute();
  }
}
