/*
 * Requests payment data for an order in the background, then starts the matching payment flow on
 * the UI thread. requestPayment builds the PayGet URL from the pay item's ids and the pay type,
 * stores the parsed reply on PaylistActivity, and returns whether its status succeeded, keeping a
 * message in error otherwise. onPostExecute uses the stored orderId: pay type 1 goes through
 * PayChecker and, when that returns true, swaps the progress dialog for a new loading one; pay
 * type 2 calls PayUtil.startPay and, on a non-zero result, shows a confirm/cancel alert. Other
 * types do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.R;

public final class PayAsyncTask extends AsyncTask
{
  final PaylistActivity activity;
  private ActionItem payInfo;
  private Context context;
  private int payType;
  /**
   * Set only by requestPayment when it returns false, and shown by onPostExecute in that case.
   */
  private String error;

  protected final Object doInBackground(Object[] params)
  {
    return requestPayment();
  }

  protected final void onPostExecute(Object result)
  {
    Boolean success = (Boolean)result;
    if (success.booleanValue())
    {
      try
      {
        switch (this.payType)
        {
        case 1:
          // The loading dialog is replaced only when pay returns true; otherwise the current
          // progress dialog stays up.
          if (new PayChecker().pay(PaylistActivity.getResponse(this.activity).orderId, PaylistActivity.getPayResultHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissProgress();
            PaylistActivity.setLoadingDialog(this.activity, ApiClient.showProgress(this.activity, null, this.activity.getString(R.string.loading), false));
          }
          break;
        case 2:
        {
          this.activity.dismissProgress();
          String orderId = PaylistActivity.getResponse(this.activity).orderId;
          // Any non-zero return shows an alert with the plsinstallcontrolandpay message, its
          // buttons handled by PayConfirmListener and PayCancelListener.
          if (PayUtil.startPay(this.activity, null, null, orderId, "00") != 0)
          {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.plsinstallcontrolandpay).setPositiveButton(R.string.OK, new PayConfirmListener(this)).setNegativeButton(R.string.Cancel, new PayCancelListener(this));
            builder.create().show();
          }
          break;
        }
        default:
          break;
        }
      }
      catch (Exception e)
      {
        // An exception while starting either flow shows the dataparsingerror toast.
        Toast.makeText(this.activity, R.string.dataparsingerror, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      // A failed request: the spinner goes and the reason shows.
      this.activity.dismissProgress();
      Toast.makeText(this.activity, this.error, Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(success);
  }

  public PayAsyncTask(PaylistActivity activity, ActionItem payInfo, Context context, int payType)
  {
    this.activity = activity;
    this.payInfo = payInfo;
    this.context = context;
    this.payType = payType;
  }

  private Boolean requestPayment()
  {
    boolean success;
    try
    {
      // Starts true and is cleared on a refused status or any exception, both of which also fill
      // error.
      success = true;
      String url = AppConfig.getServerUrl(this.context, this.payInfo.serverType) + "/pay/PayGet." + AppConfig.pageExtension + "?ActionID=" + this.payInfo.actionId + "&SourceID=" + this.payInfo.sourceId + "&ZID=" + this.payInfo.zid + this.payInfo.zidSuffix + "&PayType=" + this.payType + "&UIControl=" + this.payInfo.uiControl + AppConfig.getCommonParams(this.context);
      // The fourth argument is true only when cacheTime is 0 or more; e.g. -1 passes false.
      PaylistActivity.setResponse(this.activity, new ResponseParser(HttpClient.fetch(this.context, url, this.payInfo.cacheTime, this.payInfo.cacheTime >= 0, false)));
      if (!PaylistActivity.getResponse(this.activity).status.success)
      {
        success = false;
        this.error = PaylistActivity.getResponse(this.activity).status.message;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      success = false;
      this.error = this.activity.getString(R.string.dataparsingerror);
    }
    return Boolean.valueOf(success);
  }
}
