/*
 * Shows an alert with the failed load's exception message. Retry runs the grid's loader again, and
 * OK finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListGridView;

final class ErrorDialogTask implements Runnable {
   final DataLoader owner;
   private Exception error;

   ErrorDialogTask(DataLoader owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      try {
         // The activity reached through the owning loader's view is the dialog's context.
         new AlertDialog.Builder(CListGridView.getActivity(this.owner.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new GridErrorRetryListener(this)).setNegativeButton(R.string.ok, new ExitClickListener(this)).show();
      } catch (Exception e) {
         ;
      }

   }
}
