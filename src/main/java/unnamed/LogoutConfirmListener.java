/*
 * Performs the logout once it is confirmed: it clears the in-memory login string and the saved
 * credentials, resets TSID and haveSend in the app's preferences file through PrefsStore, and
 * finishes the activity with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
    implements DialogInterface.OnClickListener
{
    private LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener listener)
    {
        parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        AppConfig.loginString = "";
        SharedPreferences.Editor editor = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared credentials are stored before the activity
        // finishes.
        editor.commit();
        // setResult is called before finish so the calling activity receives 1.
        parent.owner.activity.setResult(1);
        SharedPreferences prefs = parent.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);
        PrefsStore store = new PrefsStore(prefs);
        store.putString("TSID", "");
        store.putBoolean("haveSend", false);
        parent.owner.activity.finish();
    }
}
