package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.WeShopPayActivity;

final class PayCheckTask
    implements Runnable
{
    final PayCheckClickListener owner;
    final DialogInterface dialog;

PayCheckTask(PayCheckClickListener paycheckclicklistener, DialogInterface dialoginterface)
{
    owner = paycheckclicklistener;
    dialog = dialoginterface;
}

/**
 * Asks the server whether TID, with TIDs, is paid. Outcomes are posted to the activity's handler.
 * An exception is only printed, and nothing is posted.
 */
public final void run()
{
    try
    {
        WeShopPayActivity weshoppayactivity = owner.activity;
        long l = WeShopPayActivity.getTid(owner.activity);
        String s = WeShopPayActivity.getTids(owner.activity);
        String s1 = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(weshoppayactivity, "")))).append("/weshop/order/WsOrderPayCheck.").append(AppConfig.pageExtension).append("?TID=").append(l).append("&TIDs=").append(s).append(AppConfig.getSessionParams(weshoppayactivity)).toString();
        PayCheckResponse paycheckresponse = new PayCheckResponse(HttpClient.fetch(weshoppayactivity, s1, 0, true, false));
        // Counts as paid only when the status succeeds and the paid flag is set.
        if(paycheckresponse.status.success && paycheckresponse.paid)
            WeShopPayActivity.getHandler(owner.activity).post(new PayCompleteTask(this));
        else
            WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedTask(this));
    }
    catch(Exception exception)
    {
        exception.printStackTrace();
    }
}
}
