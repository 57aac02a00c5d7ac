/*
 * Retry button of the gallery's load error dialog: it shows the gallery's progress dialog again
 * and reruns its load task on a new thread, and that task dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {

    private LoadErrorRunnable owner;

    ErrorRetryListener(LoadErrorRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getProgressDialog(this.owner.task.view).show();
        new Thread(CListGalleryView.getLoadTask(this.owner.task.view)).start();
    } 

}
