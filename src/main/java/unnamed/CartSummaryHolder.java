/*
 * Keeps the label view of one summary row for reuse.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3793330.view.WeShopOrderCartView;

public final class CartSummaryHolder
{
  TextView label;

  CartSummaryHolder(WeShopOrderCartView view)
  {
  }
}
