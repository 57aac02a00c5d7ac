/*
 * Exit button of the module page error dialog: it finishes the activity holding the module page
 * view, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ModulePageErrorExitListener(ModulePageErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface,
            int which) {
        ModulePageView.getActivity(this.dialog.loader.view).finish();
    }
}
