/*
 * Receives payment results on this handler's thread for the payment list activity. Only messages
 * with what 1 are handled: the result string is checked against the stored trade number, then its
 * resultStatus code decides between finishing with the activity's result code and alerting with a
 * code-specific string resource. If parsing throws, the alert shows the raw result text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.R;

public final class PayResultHandler extends Handler
{
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    try
    {
      String result = (String)msg.obj;
      switch (msg.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          // the result text carries "resultStatus={code}"; take the "{code}" part
          int statusIndex = result.indexOf("resultStatus=");
          // Example: for text containing resultStatus={9000}, codeStart points just past the '='
          // and status becomes "{9000}", braces included.
          int codeStart = "resultStatus=".length() + statusIndex;
          String status = result.substring(codeStart, result.indexOf("}", codeStart) + 1);
          // A check result of 1 shows the signature-error alert and skips the status test.
          if (new PayResultParser(result).check(PaylistActivity.getResponse(this.activity).tradeNo) == 1)
          {
            ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert), this.activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (status.equals("{9000}"))
          {
            this.activity.setResult(this.activity.resultInfo.code);
            this.activity.finish();
            break;
          }
          // Strips the braces, so "{4000}" looks up the string resource alpay_error_4000 by name.
          String code = status.substring(1, status.length() - 1);
          ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + code, "string", this.activity.getPackageName())), R.drawable.pay_error_icon);
          break;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert), result, R.drawable.pay_error_icon);
          break;
        }
      default:
        break;
      }
      // Reached for every message, handled or not; any exception in this method is printed and
      // swallowed.
      super.handleMessage(msg);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
