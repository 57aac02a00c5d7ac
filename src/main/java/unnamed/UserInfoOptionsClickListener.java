/*
 * Opens OptionListActivity from the user info view. It is flagged as extended and as opened from
 * user info, and it carries the view's HideAccount setting.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.view.WeShopUserInfoView;

public final class UserInfoOptionsClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoOptionsClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // Only "1" and "0" set the extra. Any other value leaves HideAccount out of the intent.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        // Started for a result, so the outcome comes back to the view's activity with request code
        // 60234.
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
    }
}
