/*
 * Runs off the UI thread to ask the server whether the order's payment went through, querying
 * WsOrderPayCheck with the activity's TID, TIDs and session params. PayCheckResponse parses the
 * reply, and the outcome is posted to the activity's handler so the follow-up runs there.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.WeShopPayActivity;

final class PayCheckTask
    implements Runnable
{
    final PayCheckClickListener owner;
    final DialogInterface dialog;

PayCheckTask(PayCheckClickListener owner, DialogInterface dialog)
{
    this.owner = owner;
    this.dialog = dialog;
}

public final void run()
{
    try
    {
        WeShopPayActivity activity = owner.activity;
        long tid = WeShopPayActivity.getTid(owner.activity);
        String tids = WeShopPayActivity.getTids(owner.activity);
        String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids + AppConfig.getSessionParams(activity);
        PayCheckResponse response = new PayCheckResponse(HttpClient.fetch(activity, url, 0, true, false));
        // Only a successful status with paid true counts; if either is false, PayCheckFailedTask
        // is posted.
        if(response.status.success && response.paid)
            WeShopPayActivity.getHandler(owner.activity).post(new PayCompleteTask(this));
        else
            WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedTask(this));
    }
    catch(Exception e)
    {
        // On an exception only the stack trace is printed, and neither task is posted.
        e.printStackTrace();
    }
}
}
