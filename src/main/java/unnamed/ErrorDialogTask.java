package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.view.CListGridView;

/**
 * Offers retry or exit after a load threw; the dialog message is the exception's own text.
 */
final class ErrorDialogTask implements Runnable {
   final DataLoader owner;
   private Exception error;

   ErrorDialogTask(DataLoader owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      // Exceptions from building or showing the dialog are swallowed, so no dialog appears then.
      try {
         (new AlertDialog.Builder(CListGridView.getActivity(this.owner.view))).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new GridErrorRetryListener(this)).setNegativeButton(2131165225, new ExitClickListener(this)).show();
      } catch (Exception e) {
         ;
      }

   }
}
