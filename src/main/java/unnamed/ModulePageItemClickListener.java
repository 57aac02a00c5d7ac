/*
 * Maps a choice in a list dialog to either an action launch or a new page load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageItemClickListener
  implements DialogInterface.OnClickListener { private ModulePageView view;
  private LoadResult result;
  private Context context;
  private CharSequence[] labels;

  public ModulePageItemClickListener(ModulePageView view, LoadResult result, Context context, CharSequence[] labels)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.labels = labels;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // With three actions, indexes 0 to 2 launch their action and 3 loads again unless retry is
    // disabled; higher indexes, or 3 with retry disabled, do nothing.
    if (which < this.result.actions.size())
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
    // the entry after the actions loads the next page
    else if ((which == this.result.actions.size()) && (!this.result.retryDisabled))
      new Thread(ModulePageView.getLoadRunnable(this.view)).start();
  }
}
