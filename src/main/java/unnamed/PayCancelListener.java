package unnamed;

import android.content.DialogInterface;

/**
 * The "install the pay control" dialog's cancel: it closes.
 */
final class PayCancelListener implements DialogInterface.OnClickListener
{
	PayCancelListener(PayAsyncTask owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
