/*
 * From the not-logged-in dialog, opens LoginActivity with isExtends set to true, then finishes the
 * current activity so it is closed behind the login screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.LoginActivity;

final class OpenLoginClickListener
    implements DialogInterface.OnClickListener
{
    private LogoutClickListener parent;

    OpenLoginClickListener(LogoutClickListener listener)
    {
        parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(parent.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        parent.owner.activity.startActivity(intent);
        parent.owner.activity.finish();
    }
}
