/*
 * Requests a payment order from the server off the UI thread, then starts the matching payment
 * flow on the UI thread. requestPayOrder builds the WsOrderPay URL from tid, tids, payType and the
 * common params, fetches it and stores a ResponseParser on the activity. A failed status or any
 * exception sets error and yields false. onPostExecute reads the parser's data back from the
 * activity and, depending on payType, passes it to PayChecker, PayUtil, ActionLauncher or the
 * Initialize activity. On failure it closes the loading dialog and shows error as a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayTask extends AsyncTask {
	private Context context = null;
	private long tid = 0L;
	private String tids = "";
	final WeShopPayActivity activity;
	private int payType = 1;
	private String error;

	public PayTask(WeShopPayActivity activity, String tids, long tid,
			Context context, int payType) {
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	protected final Object doInBackground(Object[] params) {
		return requestPayOrder();
	}

	protected final void onPostExecute(Object result) {
		// requestPayOrder always returns a boxed boolean, so this unboxing has a value to read.
		Boolean success = (Boolean) result;
		if (success) {
			try {
				ActionItem action = new ActionItem();
				switch (this.payType) {
				case 1:
					// If the checker accepts the data, the current loading dialog is swapped for
					// one from ApiClient.showProgress.
					boolean isSinaValid = new PayChecker().pay(WeShopPayActivity.getPayParser(activity).data, WeShopPayActivity.getPayResultHandler(activity), 1, activity);
			         if (isSinaValid) {
			             this.activity.dismissLoadingDialog();
				         WeShopPayActivity.setLoadingDialog(this.activity, ApiClient.showProgress(this.activity, null,
							 this.activity.getString(R.string.loading), false));
			         }
			         
			         break;
			    case 2:
			    	this.activity.dismissLoadingDialog();
			    	String pinganInstr = WeShopPayActivity.getPayParser(activity).data;
			    	// A nonzero result means the payment didn't start; the user is then asked to
			    	// install the control, with OK going to PluginInstallListener and cancel to
			    	// PluginCancelListener.
			    	int started = PayUtil.startPay(activity, null, null, pinganInstr, "00");
					if (started != 0) {
							
						AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
						builder.setIcon(R.drawable.icon_interar)
						 .setTitle(R.string.app_name)
						 .setMessage(R.string.plsinstallcontrolandpay)
						 .setPositiveButton(R.string.OK,
				                new PluginInstallListener(this)).setNegativeButton(R.string.cancel,
				                new PluginCancelListener(this));
				         builder.create().show();
							
					} 
			    	
					break;
				case 3:
					this.activity.dismissLoadingDialog();
					// Types 3 and 4 do the same thing: the order data becomes the parameter of
					// action 10, the activity's pay-launched flag is set, and ActionLauncher runs
					// the action.
					action.zid = 10;
					action.actionParam = WeShopPayActivity.getPayParser(activity).data;
					WeShopPayActivity.setPayLaunched(activity, true);
					ActionLauncher.launch(context, action, null);
					break;
				case 4:
					this.activity.dismissLoadingDialog();
					
					action.zid = 10;
					action.actionParam = WeShopPayActivity.getPayParser(activity).data;

					WeShopPayActivity.setPayLaunched(activity, true);
					ActionLauncher.launch(this.context, action, null);
					break;
				case 5:
					this.activity.dismissLoadingDialog();
		    		// With no data there is nothing to pay, so a toast asks for feedback and the
		    		// flow stops.
		    		if(WeShopPayActivity.getPayParser(activity).data==null){
		    			Toast.makeText(activity,activity.getResources().getString(R.string.plsfeedback),
									Toast.LENGTH_LONG).show();
		    			break;
		    		}
		    		// The data is split on pipes and its third field must not be empty. "a|b|c"
		    		// passes, and "a|b||d" shows the ptprfqalignedp toast. For "a|b|", split drops
		    		// the trailing empty field, so the index throws into the catch below.
		    		String[] unionpayInfo=WeShopPayActivity.getPayParser(activity).data.split("\\|");
		    		if(unionpayInfo[2].equals("")||unionpayInfo[2]==null){
		    			Toast.makeText(activity,activity.getResources().getString(R.string.ptprfqalignedp),
									Toast.LENGTH_LONG).show();
		    			break;
		    		}
		    		Intent intent = new Intent(activity, Initialize.class);
		    		// The whole order string goes in as "xml" and istest is "0"; the result comes
		    		// back to the activity with request code 0.
		    		intent.putExtra("xml", WeShopPayActivity.getPayParser(activity).data);// 传入订单信息
		    		intent.putExtra("istest", "0");// 传入是否为测试环境
		    		activity.startActivityForResult(intent, 0);// 跳转到支付
					
					break;
				default:
					break;			
				}
				
			} catch (Exception e) {
				// Any exception while launching, such as a data string with too few fields, is
				// shown as dataparsingerror.
				Toast.makeText(this.activity, R.string.dataparsingerror,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// A failed request: the spinner goes and the reason shows.
			this.activity.dismissLoadingDialog();
			Toast.makeText(this.activity, this.error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	private Boolean requestPayOrder() {
		boolean success = true;
		try {
			// With tid 12, tids "12,13" and payType 3, the query reads
			// ?TID=12&TIDs=12,13&PayType=3, followed by the common params.
			String url = AppConfig.getServerUrl(this.context, "") + "/weshop/order/WsOrderPay."
					+ AppConfig.pageExtension + "?TID=" + this.tid + "&TIDs=" + this.tids
					+ "&PayType=" + this.payType + AppConfig.getCommonParams(this.context);

			String reply = HttpClient.fetchString(this.context, url, 0, true, false);
			
			ResponseParser parser = new ResponseParser(reply);

			// Stored on the activity, because onPostExecute and the payment flows read the data
			// from there.
			WeShopPayActivity.setPayParser(this.activity, parser);

			if (!WeShopPayActivity.getPayParser(this.activity).status.success) {
				success = false;
				// The server's own status message becomes the toast text shown in onPostExecute.
				this.error = parser.status.message;
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
			// Network or parsing failures all collapse into the dataparsingerror text.
			this.error = this.activity.getString(R.string.dataparsingerror);
		}

		return success;
	}
}
