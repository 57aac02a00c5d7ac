package unnamed;

import cn.ralrotra.client3793330.R;

/**
 * The server says the order is not paid: the user is told so.
 */
final class PayCheckFailedTask implements Runnable
{
	private PayCheckTask parent;

	PayCheckFailedTask(PayCheckTask parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		ApiClient.showAlert(this.parent.owner.activity, this.parent.owner.activity.getString(R.string.app_name),
				this.parent.owner.activity.getString(R.string.pay_not_paid), R.drawable.pay_error_icon);
	}
}
