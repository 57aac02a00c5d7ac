package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    private LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener logoutclicklistener)
    {
        parent = logoutclicklistener;
    }

    /**
     * Clears the in-memory login string, the stored login, username and password, and then TSID
     * and haveSend, so the next start begins logged out.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AppConfig.loginString = "";
        android.content.SharedPreferences.Editor editor = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes before returning, so the cleared values are saved before the activity
        // finishes.
        editor.commit();
        // The result must be set before finish to reach the caller.
        parent.owner.activity.setResult(1);
        android.content.SharedPreferences sharedpreferences = parent.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
        PrefsStore prefsstore = new PrefsStore(sharedpreferences);
        prefsstore.putString("TSID", "");
        prefsstore.putBoolean("haveSend", false);
        parent.owner.activity.finish();
    }
}
