/*
 * Handles OK on the load-error dialog by finishing the grid view's activity, which it reaches
 * through the error task and its data loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CListGridView;

final class ExitClickListener implements DialogInterface.OnClickListener {
   private ErrorDialogTask owner;

   ExitClickListener(ErrorDialogTask owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      CListGridView.getActivity(this.owner.owner.view).finish();
   }
}
