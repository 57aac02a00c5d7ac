/*
 * Negative button of the gallery's load error dialog: it finishes the activity that hosts the
 * gallery view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CListGalleryView;

final class ErrorCancelListener implements DialogInterface.OnClickListener {

    private LoadErrorRunnable owner;

    ErrorCancelListener(LoadErrorRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(this.owner.task.view).finish();
    }

}
