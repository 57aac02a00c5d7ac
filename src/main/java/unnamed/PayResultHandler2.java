package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

public final class PayResultHandler2 extends Handler
{
    private WeShopPayActivity activity;

    public PayResultHandler2(WeShopPayActivity weshoppayactivity)
    {
        activity = weshoppayactivity;
    }

    /**
     * Only what 1 is handled, with the raw pay result string in obj. super runs for every message.
     */
    public final void handleMessage(Message message)
    {
        try
        {
            String s = (String)message.obj;
            switch(message.what)
            {
            default:
                break;

            case 1: // '\001'
                activity.dismissLoadingDialog();
                try
                {
                    // Takes the braced status after "resultStatus=". For
                    // "resultStatus={9000};memo={}": i = 0, j = 13, and s1 = "{9000}". With no
                    // closing brace, substring throws and the catch shows the raw string.
                    int i = s.indexOf("resultStatus=");
                    int j = i + "resultStatus=".length();
                    String s1 = s.substring(j, 1 + s.indexOf("}", j));
                    // The check runs first. A result of 1 shows a warning and ignores the status.
                    if((new PayResultParser(s)).check(WeShopPayActivity.getPaymentConfig(activity).key) == 1)
                    {
                        ApiClient.showAlert(activity, activity.getString(R.string.alert), activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
                    } else
                    if(s1.equals("{9000}"))
                    {
                        // 60235 is passed back when it was the request code; otherwise the result
                        // is 1.
                        if(WeShopPayActivity.getRequestCode(activity) != 60235)
                            activity.setResult(1);
                        else
                            activity.setResult(60235);
                        activity.finish();
                        Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                        ActionItem actionitem = new ActionItem();
                        actionitem.zid = 200003;
                        intent.putExtra("buyok", true);
                        intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                        intent.putExtra("ActionItem", actionitem);
                        activity.startActivityForResult(intent, 60234);
                    } else
                    {
                        // Other statuses look up the string alpay_error_ plus the code, so
                        // "{1234}" gives alpay_error_1234. An unknown name makes getIdentifier
                        // return 0, getString throws, and the raw string is shown.
                        ApiClient.showAlert(activity, activity.getString(R.string.alert), activity.getString(activity.getResources().getIdentifier((new StringBuilder("alpay_error_")).append(s1.substring(1, s1.length() - 1)).toString(), "string", activity.getPackageName())), R.drawable.pay_error_icon);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    ApiClient.showAlert(activity, activity.getString(R.string.alert), s, R.drawable.pay_error_icon);
                }
                break;
            }
            super.handleMessage(message);
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }
}
