package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.R;

/**
 * Fetches the payment order in the background, then starts payment type 1 or 2 on the main thread.
 */
public final class PayAsyncTask extends AsyncTask
{
  final PaylistActivity activity;
  private ActionItem payInfo;
  private Context context;
  private int payType;
  private String error;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return requestPayment();
  }

  protected final void onPostExecute(Object paramObject)
  {
    Boolean localBoolean = (Boolean)paramObject;
    // A failed request skips both payment paths.
    if (localBoolean.booleanValue())
    {
      try
      {
        switch (this.payType)
        {
        case 1:
          // Type 1 swaps in a new progress dialog only when the check passes.
          if (new PayChecker().pay(PaylistActivity.getResponse(this.activity).orderId, PaylistActivity.getPayResultHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissProgress();
            PaylistActivity.setLoadingDialog(this.activity, ApiClient.showProgress(this.activity, null, this.activity.getString(R.string.loading), false));
          }
          break;
        case 2:
        {
          // Type 2 dismisses progress first; a nonzero return from PayUtil.pay shows a dialog with
          // confirm and cancel buttons.
          this.activity.dismissProgress();
          String str = PaylistActivity.getResponse(this.activity).orderId;
          if (PayUtil.startPay(this.activity, null, null, str, "00") != 0)
          {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            localBuilder.setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.plsinstallcontrolandpay).setPositiveButton(R.string.OK, new PayConfirmListener(this)).setNegativeButton(R.string.Cancel, new PayCancelListener(this));
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
          }
          break;
        }
        default:
          break;
        }
      }
      catch (Exception localException)
      {
        // Any failure while starting payment becomes a short toast.
        Toast localToast = Toast.makeText(this.activity, R.string.dataparsingerror, Toast.LENGTH_SHORT);
        localToast.show();
      }
    }
    else
    {
      // A failed request: the spinner goes and the reason shows.
      this.activity.dismissProgress();
      Toast.makeText(this.activity, this.error, Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(localBoolean);
  }

  public PayAsyncTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
  {
    this.activity = paramPaylistActivity;
    this.payInfo = paramActionItem;
    this.context = paramContext;
    this.payType = paramInt;
  }

  /**
   * Returns false on a non-success status or any exception; the parsed response is stored on the
   * activity for onPostExecute.
   */
  private Boolean requestPayment()
  {
    boolean bool;
    try
    {
      bool = true;
      PaylistActivity localPaylistActivity = this.activity;
      Context localContext = this.context;
      ActionItem localActionItem = this.payInfo;
      int i = this.payType;
      // ZID is zid followed directly by zidSuffix; commonParams is appended with no separator of
      // its own.
      String str = AppConfig.getServerUrl(localContext, localActionItem.serverType) + "/pay/PayGet." + AppConfig.pageExtension + "?ActionID=" + localActionItem.actionId + "&SourceID=" + localActionItem.sourceId + "&ZID=" + localActionItem.zid + localActionItem.zidSuffix + "&PayType=" + i + "&UIControl=" + localActionItem.uiControl + AppConfig.getCommonParams(localContext);
      // A negative cacheTime turns the cache flag off.
      PaylistActivity.setResponse(localPaylistActivity, new ResponseParser(HttpClient.fetch(localContext, str, localActionItem.cacheTime, localActionItem.cacheTime >= 0, false)));
      if (!PaylistActivity.getResponse(this.activity).status.success)
      {
        bool = false;
        this.error = PaylistActivity.getResponse(this.activity).status.message;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      bool = false;
      this.error = this.activity.getString(R.string.dataparsingerror);
    }
    return Boolean.valueOf(bool);
  }
}
