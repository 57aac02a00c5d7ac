/*
 * Caches one cart row's widgets so a recycled view can be rebound. Header rows fill title, price
 * and input, and item rows fill the others.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.WeShopOrderCartView;

public final class CartItemHolder
{
  TextView actionText;
  TextView amount;
  TextView count;
  RelativeLayout extraLayout;
  EditText input;
  /**
   * The note watcher currently attached to input, kept so the next bind can remove it.
   */
  CartInputWatcher watcher;
  RelativeLayout infoLayout;
  TextView infoText;
  TextView name;
  LinearLayout optionsLayout;
  TextView price;
  TextView remark;
  TextView status;
  TextView subtitle;
  TextView title;

  CartItemHolder(WeShopOrderCartView view)
  {
  }
}
