package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CListGridView;

/**
 * Dialog entries map to result actions by index, followed by an optional retry entry.
 */
public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
   private CListGridView view;
   private LoadResult result;
   private Context context;

   public ItemDialogClickListener(CListGridView view, LoadResult result, Context context) {
      this.view = view;
      this.result = result;
      this.context = context;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Example: with 2 actions, entries 0 and 1 run those actions and entry 2 retries unless
      // retryDisabled is set.
      if(which < this.result.actions.size()) {
         ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
      } else if(which == this.result.actions.size() && !this.result.retryDisabled) {
         // The entry after the actions retries the load
         (new Thread(CListGridView.getLoader(this.view))).start();
      }

   }
}
