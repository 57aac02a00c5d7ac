/*
 * Handles the payment result, which arrives as message 1 with a String payload. It dismisses the
 * loading dialog and reads the braced status from the string. It then passes the result and the
 * payment config key to PayResultParser.check. A return of 1 shows the pay_sign_error alert.
 * Status {9000} sets a result, finishes, and opens BaseActivity. Any other status shows a matching
 * error text.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

public final class OrderPayResultHandler extends Handler
{
    private WeShopPayActivity activity;

    public OrderPayResultHandler(WeShopPayActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        try
        {
            String result = (String)msg.obj;
            switch(msg.what)
            {
            default:
                break;

            case 1: // '\001'
                activity.dismissLoadingDialog();
                try
                {
                    // Takes the braced status after "resultStatus=". For "resultStatus={9000};memo={}":
                    // statusIndex = 0, codeStart = 13, and status = "{9000}". With no closing brace,
                    // substring throws and the catch shows the raw string.
                    int statusIndex = result.indexOf("resultStatus=");
                    int codeStart = statusIndex + "resultStatus=".length();
                    String status = result.substring(codeStart, 1 + result.indexOf("}", codeStart));
                    // The check runs before the status test, so a result it rejects never reaches
                    // the success path, even with {9000}.
                    if((new PayResultParser(result)).check(WeShopPayActivity.getPaymentConfig(activity).key) == 1)
                    {
                        ApiClient.showAlert(activity, activity.getString(R.string.alert), activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
                    } else
                    if(status.equals("{9000}"))
                    {
                        // 60235 is passed back when it is the paid result code; otherwise the result
                        // is 1.
                        if(WeShopPayActivity.getPaidResultCode(activity) != 60235)
                            activity.setResult(1);
                        else
                            activity.setResult(60235);
                        activity.finish();
                        // PayCompleteTask makes the same BaseActivity launch with buyok true, and
                        // PayCancelConfirmListener makes it with buyok false.
                        Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                        ActionItem action = new ActionItem();
                        action.zid = 200003;
                        intent.putExtra("buyok", true);
                        intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                        intent.putExtra("ActionItem", action);
                        activity.startActivityForResult(intent, 60234);
                    } else
                    {
                        // Other statuses look up a string named alpay_error_ plus the code without
                        // braces, so {1234} gives alpay_error_1234; if no such string exists,
                        // getIdentifier returns 0, getString throws, and the catch shows the raw
                        // result.
                        ApiClient.showAlert(activity, activity.getString(R.string.alert), activity.getString(activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", activity.getPackageName())), R.drawable.pay_error_icon);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ApiClient.showAlert(activity, activity.getString(R.string.alert), result, R.drawable.pay_error_icon);
                }
                break;
            }
            // Every message, handled or not, is passed on to Handler's own handleMessage.
            super.handleMessage(msg);
        }
        catch(Exception e)
        {
            // The outer catch covers the cast of msg.obj to String and anything thrown inside the
            // inner catch.
            e.printStackTrace();
        }
    }
}
