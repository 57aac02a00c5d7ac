/*
 * Handles Retry on the load-error dialog by showing the view's progress dialog again and starting
 * the view's loader on a new thread. The page and the action stay unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
   private ErrorDialogTask owner;

   GridErrorRetryListener(ErrorDialogTask owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      CListGridView.getProgressDialog(this.owner.owner.view).show();
      (new Thread(CListGridView.getLoader(this.owner.owner.view))).start();
   }
}
