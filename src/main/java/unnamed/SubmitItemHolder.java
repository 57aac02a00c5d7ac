/*
 * Keeps the label view of one submit row for reuse.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

public final class SubmitItemHolder
{
  TextView label;

  SubmitItemHolder(WeShopOrderSubmitView view)
  {
  }
}
