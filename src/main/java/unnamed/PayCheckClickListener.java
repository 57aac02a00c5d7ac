/*
 * On a dialog button press, starts PayCheckTask on a new thread; it passes this listener for the
 * activity and result code, and the dialog so PayCompleteTask can dismiss it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayCheckClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final WeShopPayActivity activity;
    final int resultCode;

    public PayCheckClickListener(WeShopPayActivity activity, int resultCode)
    {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        (new Thread(new PayCheckTask(this, dialog))).start();
    }
}
