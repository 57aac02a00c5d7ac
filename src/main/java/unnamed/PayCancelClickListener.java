/*
 * On click, asks the user to confirm cancelling the payment; confirming hands off to
 * PayCancelConfirmListener, while the cancel button has no listener and only closes the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayCancelClickListener
    implements android.view.View.OnClickListener
{
    final WeShopPayActivity activity;

    public PayCancelClickListener(WeShopPayActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.pay_cancel_confirm).setPositiveButton(R.string.confirm, new PayCancelConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
