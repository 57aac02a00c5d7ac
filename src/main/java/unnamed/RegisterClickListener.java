/*
 * From the not-logged-in dialog, opens RegActivity with isExtends set to true and finishes the
 * current activity, just as OpenLoginClickListener does for login.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.RegActivity;

final class RegisterClickListener
    implements DialogInterface.OnClickListener
{
    private LogoutClickListener parent;

    RegisterClickListener(LogoutClickListener listener)
    {
        parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(parent.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        parent.owner.activity.startActivity(intent);
        parent.owner.activity.finish();
    }
}
