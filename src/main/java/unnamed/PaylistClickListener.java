/*
 * Starts a PayAsyncTask with the activity's payAction for the tapped row. Type 1 runs only when a
 * network is available and shows no dialog. Type 2 first shows a loading dialog stored on the
 * activity. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.R;

final class PaylistClickListener implements View.OnClickListener {
	private PaylistAdapter adapter;
	private int position;

	PaylistClickListener(PaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		switch (((PaylistItem) this.adapter.items.get(this.position)).payType) {
		case 1:
			// Without a network, the tap on type 1 is dropped here with no message.
			if (new NetworkChecker(this.adapter.activity).isAvailable()) {
				new PayAsyncTask(adapter.activity, adapter.activity.payAction, this.adapter.context,((PaylistItem) this.adapter.items.get(position)).payType).execute();
			}
			break;
			case 2:
				PaylistActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "",
						this.adapter.activity.getString(R.string.loading)));
				new PayAsyncTask(adapter.activity, adapter.activity.payAction, this.adapter.context,((PaylistItem) this.adapter.items.get(position)).payType).execute();
				break;
		default:
			break;
		}
		
	}
}
