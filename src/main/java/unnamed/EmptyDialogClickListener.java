/*
 * Dialog button handler whose onClick performs no action, for buttons that need nothing beyond the
 * dialog closing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.BaseActivity;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(BaseActivity activity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
