/*
 * Retry button of the module page error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ModulePageErrorRetryListener(ModulePageErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface,
            int which) {
        // The progress dialog is shown again because the failed run dismissed it; the view's load
        // runnable then runs on a new thread.
        ModulePageView.getProgressDialog(this.dialog.loader.view).show();
        new Thread(ModulePageView.getLoadRunnable(this.dialog.loader.view)).start();
    }
}
