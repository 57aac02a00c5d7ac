/*
 * After the user confirms cancelling, sets result 1 on the pay activity, starts BaseActivity with
 * buyok false, the toUID and an ActionItem with zid 200003, then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.WeShopPayActivity;

final class PayCancelConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    private PayCancelClickListener parent;

    PayCancelConfirmListener(PayCancelClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.setResult(1);
        Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.zid = 200003;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.activity));
        intent.putExtra("ActionItem", action);
        // Here startActivityForResult runs before finish, the reverse of PayCompleteTask's order.
        parent.activity.startActivityForResult(intent, 60234);
        parent.activity.finish();
    }
}
