/*
 * Shows an alert with the shake error message and one OK button handled by ShakeCancelListener.
 * Any exception while building or showing the alert is printed instead of thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
   private CShakeView view;

   public ShakeErrorDialogTask(CShakeView view) {
      this.view = view;
   }

   public final void run() {
      try {
         (new AlertDialog.Builder(CShakeView.getActivity(this.view))).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.shake_error).setNegativeButton(R.string.ok, new ShakeCancelListener(this)).show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
