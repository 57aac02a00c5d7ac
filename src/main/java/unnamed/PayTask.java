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

	public PayTask(WeShopPayActivity activity, String pTids, long pTid,
			Context ctx, int pPayType) {
		this.activity = activity;
		this.tid = pTid;
		this.tids = pTids;
		this.context = ctx;
		this.payType = pPayType;
	}

	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return requestPayOrder();
	}

	protected final void onPostExecute(Object paramObject) {
		Boolean paramBoolean = (Boolean) paramObject;
		if (paramBoolean == true) {
			try {
				int payType = this.payType;
				ActionItem act = new ActionItem();
				switch (payType) {
				case 1:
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
			    	int result = PayUtil.startPay(activity, null, null, pinganInstr, "00");
					if (result != 0) {
							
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
					act.zid = 10;
					act.actionParam = WeShopPayActivity.getPayParser(activity).data;
					WeShopPayActivity.setPayLaunched(activity, true);
					ActionLauncher.launch(context, act, null);
					break;
				case 4:
					this.activity.dismissLoadingDialog();
					
					act.zid = 10;
					act.actionParam = WeShopPayActivity.getPayParser(activity).data;

					WeShopPayActivity.setPayLaunched(activity, true);
					ActionLauncher.launch(this.context, act, null);
					break;
				case 5:
					this.activity.dismissLoadingDialog();
		    		if(WeShopPayActivity.getPayParser(activity).data==null){
		    			Toast.makeText(activity,activity.getResources().getString(R.string.plsfeedback),
									1).show();
		    			break;
		    		}
		    		String[] unionpayInfo=WeShopPayActivity.getPayParser(activity).data.split("\\|");
		    		if(unionpayInfo[2].equals("")||unionpayInfo[2]==null){
		    			Toast.makeText(activity,activity.getResources().getString(R.string.ptprfqalignedp),
									1).show();
		    			break;
		    		}
		    		Intent i = new Intent(activity, Initialize.class);
		    		i.putExtra("xml", WeShopPayActivity.getPayParser(activity).data);// 传入订单信息
		    		i.putExtra("istest", "0");// 传入是否为测试环境
		    		activity.startActivityForResult(i, 0);// 跳转到支付
					
					break;
				default:
					break;			
				}
				
			} catch (Exception e) {
				Toast.makeText(this.activity, R.string.dataparsingerror,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// A failed request: the spinner goes and the reason shows.
			this.activity.dismissLoadingDialog();
			Toast.makeText(this.activity, this.error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(paramObject);
	}

	private Boolean requestPayOrder() {
		boolean b = true;
		try {
			WeShopPayActivity activity = this.activity;
			Context payCxt = this.context;
			int payType = this.payType;
			long tid = this.tid;
			String tids = this.tids;
			String url = AppConfig.getServerUrl(payCxt, "") + "/weshop/order/WsOrderPay."
					+ AppConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids
					+ "&PayType=" + payType + AppConfig.getCommonParams(payCxt);

			String xmlStr = HttpClient.fetchString(payCxt, url, 0, true, false);
			
			ResponseParser localPayParser = new ResponseParser(xmlStr);

			WeShopPayActivity.setPayParser(activity, localPayParser);

			if (!WeShopPayActivity.getPayParser(this.activity).status.success) {
				b = false;
				this.error = localPayParser.status.message;
			}
		} catch (Exception e) {
			e.printStackTrace();
			b = false;
			this.error = this.activity.getString(R.string.dataparsingerror);
		}

		return b;
	}
}
