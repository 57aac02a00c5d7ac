/*
 * Handles a choice in a dialog whose items are the loaded actions, then a retry entry, then a
 * closing entry; the chosen index launches an action, reloads in the background, or finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private ActionView view;
    private LoadResult result;
    private CharSequence[] choices;

    public ActionDialogClickListener(ActionView view, LoadResult result, CharSequence[] choices) {
        this.view = view;
        this.result = result;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: with 3 actions, retry allowed and 5 choices, indexes 0 to 2 launch actions, 3
        // reloads and 4 finishes.
        if (which < this.result.actions.size()) {
            ActionLauncher.launch(ActionView.getActivity(this.view), (ActionItem) this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.retryDisabled) {
            ActionView.getProgressDialog(this.view).show();
            new Thread(ActionView.getLoadTask(this.view)).start();
        } else if (which == this.choices.length - 1) {
            ActionView.getActivity(this.view).finish();
        }
    }
}
