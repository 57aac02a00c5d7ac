package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.R;

/**
 * Handles payment results on the main thread; only what == 1 is acted on, with the result text in
 * obj.
 */
public final class PayResultHandler extends Handler
{
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          // the result text carries "resultStatus={code}"; take the "{code}" part
          int i = str1.indexOf("resultStatus=");
          int j = "resultStatus=".length() + i;
          // Takes the code through its closing brace, so "resultStatus={9000};" yields "{9000}".
          String str2 = str1.substring(j, str1.indexOf("}", j) + 1);
          // A parse result of 1 for the trade number shows an alert and skips the status code
          // check.
          if (new PayResultParser(str1).check(PaylistActivity.getResponse(this.activity).tradeNo) == 1)
          {
            ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert), this.activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}"))
          {
            this.activity.setResult(this.activity.resultInfo.code);
            this.activity.finish();
            break;
          }
          // Strips the braces, so "{123}" becomes "123" and looks up the string "alpay_error_123".
          String str3 = str2.substring(1, str2.length() - 1);
          ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str3, "string", this.activity.getPackageName())), R.drawable.pay_error_icon);
          break;
        }
        catch (Exception localException2)
        {
          // Any parse or lookup failure, an unknown code included, shows the raw result text
          // instead.
          localException2.printStackTrace();
          ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert), str1, R.drawable.pay_error_icon);
          break;
        }
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
  }
}
