/*
 * When the offer area is clicked, opens the line-item dialog for the entry's group. It passes the
 * group id along with that group's info list and line-item list, read from the cart view at click
 * time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopOrderCartView;

final class CartOfferClickListener
  implements View.OnClickListener
{
  private CartItemAdapter adapter;
  private CartEntry entry;

  CartOfferClickListener(CartItemAdapter adapter, CartEntry entry)
  {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopOrderCartView.showLineItemDialog(this.adapter.view, this.entry.groupId, this.adapter.view.infoLists.get(Integer.valueOf(this.entry.groupId)), this.adapter.view.lineItemLists.get(Integer.valueOf(this.entry.groupId)));
  }
}
