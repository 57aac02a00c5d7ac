package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.WeShopPayActivity;

final class PayCancelConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    private PayCancelClickListener parent;

    PayCancelConfirmListener(PayCancelClickListener paycancelclicklistener)
    {
        parent = paycancelclicklistener;
    }

    /**
     * Sets result 1, opens BaseActivity with action type 200003, buyok false and the same toUID,
     * then finishes this screen.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        parent.activity.setResult(1);
        Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.zid = 200003;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.activity));
        intent.putExtra("ActionItem", actionitem);
        parent.activity.startActivityForResult(intent, 60234);
        parent.activity.finish();
    }
}
