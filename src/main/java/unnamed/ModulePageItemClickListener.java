package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ModulePageView;

/**
 * Handles a dialog choice. Indices below the action count run that action, and the index equal to
 * the count loads more.
 */
public final class ModulePageItemClickListener
  implements DialogInterface.OnClickListener { private ModulePageView view;
  private LoadResult info;
  private Context context;
  private CharSequence[] labels;

  public ModulePageItemClickListener(ModulePageView paramModulePageView, LoadResult paramLoadResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramModulePageView;
    this.info = paramLoadResult;
    this.context = paramContext;
    this.labels = paramArrayOfCharSequence;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // For example, with 3 actions, indices 0 to 2 run an action and index 3 loads the next page
    // unless this is the last page.
    if (paramInt < this.info.actions.size())
      ActionLauncher.launch(this.context, (ActionItem)this.info.actions.get(paramInt), null);
    // the entry after the actions loads the next page
    else if ((paramInt == this.info.actions.size()) && (!this.info.retryDisabled))
      new Thread(ModulePageView.getLoadRunnable(this.view)).start();
    else if ((paramInt == this.info.actions.size()) && (this.info.retryDisabled));
  }
}
