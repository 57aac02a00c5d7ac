/*
 * A click requests the "FilterType=8" page. It stores action type 232 on the view, then executes a
 * PageRequestTask on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopUserInfoView;

public final class FilterType8ClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterType8ClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.zid = 232;
        // Same value as zid, set before the task is created and started.
        WeShopUserInfoView.setActionType(this.userInfoView, 232);
        action.actionParam = "FilterType=8";
        new PageRequestTask(WeShopUserInfoView.getActivity(this.userInfoView), action, 1, null, null, null).execute();
    }
}
