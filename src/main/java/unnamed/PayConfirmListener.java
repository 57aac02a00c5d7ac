package unnamed;

import android.content.DialogInterface;

/**
 * The "install the pay control" dialog's OK: the bank card control is installed.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener
{
	private PayAsyncTask owner;

	PayConfirmListener(PayAsyncTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		PayUtil.installPlugin(this.owner.activity);
	}
}
