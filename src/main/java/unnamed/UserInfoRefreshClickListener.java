/*
 * A click records action 241 on the user info view. It then launches an ActionItem with zid 241
 * through ActionLauncher on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopUserInfoView;

public final class UserInfoRefreshClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoRefreshClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.zid = 241;
        WeShopUserInfoView.setActionType(userInfoView, 241);
        // The action type is stored on the view before the launch, and the third argument is null.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), action, null);
    }
}
