/*
 * On click, opens the first action of the stored entry, passing the view's activity and the extra
 * value of the view's action list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ActionView;

public final class FirstActionClickListener implements View.OnClickListener {
    private ActionView view;
    private ActionList entry;

    public FirstActionClickListener(ActionView view, ActionList entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        // The entry must hold at least one action, since get(0) throws on an empty list.
        ActionView.openAction(this.view, ActionView.getActivity(this.view), (ActionItem) this.entry.actions.get(0), ActionView.getActionList(this.view).extra);
    }
}
