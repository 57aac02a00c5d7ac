package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayCheckClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final WeShopPayActivity activity;
    final int resultCode;

    public PayCheckClickListener(WeShopPayActivity weshoppayactivity, int i)
    {
        activity = weshoppayactivity;
        resultCode = i;
    }

    /**
     * Runs the payment check on a new thread and passes the dialog so it can be dismissed once
     * paid.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(new PayCheckTask(this, dialoginterface))).start();
    }
}
