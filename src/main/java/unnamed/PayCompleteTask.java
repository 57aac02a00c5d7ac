/*
 * Runs on the activity's handler after a confirmed payment. It dismisses the check dialog,
 * finishes the pay activity with result 1, and then starts BaseActivity with buyok true, the
 * toUID, an ActionItem with zid 200003 and the listener's result code.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.WeShopPayActivity;

final class PayCompleteTask
    implements Runnable
{
    private PayCheckTask parent;

    PayCompleteTask(PayCheckTask parent)
    {
        this.parent = parent;
    }

    public final void run()
    {
        parent.dialog.dismiss();
        parent.owner.activity.setResult(1);
        parent.owner.activity.finish();
        Intent intent = new Intent(parent.owner.activity.getBaseContext(), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.zid = 200003;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.owner.activity));
        intent.putExtra("ActionItem", action);
        intent.putExtra("ResultCode", parent.owner.resultCode);
        parent.owner.activity.startActivityForResult(intent, 60234);
    }
}
