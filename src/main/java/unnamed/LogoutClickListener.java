/*
 * On click, opens one of two dialogs depending on whether a user name was given. The dialog
 * buttons hand control to the login, register, confirm and cancel listeners, and each of those
 * reaches the panel's activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3793330.UserInfoActivity;
import cn.ralrotra.client3793330.R;

final class LogoutClickListener implements View.OnClickListener
{
    private String userName;
    final AccountPanel owner;

    LogoutClickListener(AccountPanel panel, UserInfoActivity activity, String userName)
    {
        owner = panel;
        this.userName = userName;
    }

    public final void onClick(View view)
    {
        // An empty name means no one is logged in, so the dialog offers login, register or a guest
        // choice instead of a logout confirmation.
        if(userName.equals(""))
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(owner.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.login, new OpenLoginClickListener(this)).setNeutralButton(R.string.register, new RegisterClickListener(this)).setNegativeButton(R.string.guest_account, new LogoutCancelListener(this)).show();
        else
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.logout_confirm).setPositiveButton(R.string.confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
    }
}
