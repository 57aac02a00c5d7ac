/*
 * Posted to the gallery view's handler when GalleryLoadTask throws. It shows an alert with the
 * exception message, a refresh button that retries the load and a close button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListGalleryView;

final class LoadErrorRunnable implements Runnable {

    final GalleryLoadTask task;
    private Exception error;

    LoadErrorRunnable(GalleryLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    } 

    /**
     * Any exception while building or showing the dialog is swallowed, so the error then goes
     * unreported.
     */
    public void run() {
        try {
            (new AlertDialog.Builder(CListGalleryView.getActivity(this.task.view)))
                .setIcon(R.drawable.guide_text_icon)
                .setTitle(R.string.error)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.refresh, new ErrorRetryListener(this))
                .setNegativeButton(R.string.close, new ErrorCancelListener(this))
                .show();
        } catch (Exception exception) {
        }
    }
}
