/*
 * Starts a payment for the tapped row according to its payType. Types 1 to 4 run a PayTask with
 * the activity's tids and tid. Type 1 requires a network and shows no loading dialog; types 2 to 4
 * show one first, using the weixinpay text for types 3 and 4. Type 5 checks for the plugin, then
 * either shows a loading dialog and runs PayTask or asks the activity to prompt for installing the
 * plugin. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		int payType=((PayItem) this.adapter.items.get(position)).payType;
		switch (payType) {
		case 1:
			// Without a network, the tap on type 1 is dropped here with no message.
			if (new NetworkChecker(this.adapter.activity).isAvailable()) {
				new PayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity),
						WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayItem) this.adapter.items
								.get(position)).payType).execute();
			}
			break;
		case 2:
				// The dialog is stored on the activity, so PayTask can close it with
				// dismissLoadingDialog when the request ends.
				WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "",
					this.adapter.activity.getString(R.string.loading)));
			new PayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity),
					WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayItem) this.adapter.items
							.get(position)).payType).execute();
			break;
		case 3:
						
			WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "",
					this.adapter.activity.getString(R.string.weixinpay)));
			new PayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity),
					WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayItem) this.adapter.items
							.get(position)).payType).execute();
			break;
		case 4:
			
			WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "",
					this.adapter.activity.getString(R.string.weixinpay)));
			new PayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity),
					WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayItem) this.adapter.items
							.get(position)).payType).execute();
			break;
		case 5:
			// The check result is saved on the activity and then read back to choose the branch.
			WeShopPayActivity.setPluginInstalled(this.adapter.activity, WeShopPayActivity.checkPluginInstalled(this.adapter.activity, this.adapter.activity, this.adapter.activity.getString(R.string.Unionpayhint)));
					
			if(WeShopPayActivity.isPluginInstalled(this.adapter.activity)){

				WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "",
						this.adapter.activity.getString(R.string.loading)));
				new PayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity),
						WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayItem) this.adapter.items
								.get(position)).payType).execute();
				
			}else{
				
				this.adapter.activity.promptPluginInstall();
				
			}
			
		// Case 5 runs on into default, which only breaks, so nothing more happens.
		default:
			break;
		}
	}
}
