package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayCancelClickListener
    implements android.view.View.OnClickListener
{
    final WeShopPayActivity activity;

    public PayCancelClickListener(WeShopPayActivity weshoppayactivity)
    {
        activity = weshoppayactivity;
    }

    /**
     * Confirms before cancelling payment. The negative button has no listener, so it only closes
     * the dialog.
     */
    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayCancelConfirmListener(this)).setNegativeButton(2131165222, null).show();
    }
}
