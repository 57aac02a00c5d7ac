/*
 * Runs on the error handler to show a loader exception's message in a dialog offering retry, which
 * restarts loading, or exit, which closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    /**
     * Package-visible so both button listeners can reach the module page view through it.
     */
    final ModulePageAsyncLoader loader;

    private Exception error;

    ModulePageErrorDialog(ModulePageAsyncLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.loader.view))
                .setIcon(R.drawable.dialog_icon).setTitle(R.string.alert)
                .setMessage(error.getMessage()).setPositiveButton(
                        R.string.retry, new ModulePageErrorRetryListener(this))
                .setNegativeButton(R.string.exit,
                        new ModulePageErrorExitListener(this)).show();
    }
}
