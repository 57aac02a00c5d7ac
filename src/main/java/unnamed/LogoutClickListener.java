package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.UserInfoActivity;

/**
 * An empty userName means no one is logged in. The dialog then offers login, register or cancel;
 * otherwise it asks to confirm logout.
 */
final class LogoutClickListener implements android.view.View.OnClickListener
{
    private String userName;
    final AccountPanel owner;

    /**
     * The UserInfoActivity argument is not stored.
     */
    LogoutClickListener(AccountPanel paneling, UserInfoActivity userinfoactivity, String s)
    {
        owner = paneling;
        userName = s;
    }

    public final void onClick(View view)
    {
        // userName must be non-null, since equals is called on it.
        if(userName.equals(""))
            (new android.app.AlertDialog.Builder(owner.activity)).setIcon(2130837672).setTitle(2131165224).setMessage(owner.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginClickListener2(this)).setNeutralButton(2131165267, new RegisterClickListener(this)).setNegativeButton(2131165268, new LoginCancelListener(this)).show();
        else
            (new android.app.AlertDialog.Builder(owner.activity)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
    }
}
