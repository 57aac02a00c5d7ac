package unnamed;

import android.content.DialogInterface;

/**
 * The "install the pay control" dialog's cancel: it closes.
 */
final class PluginCancelListener implements DialogInterface.OnClickListener
{
	PluginCancelListener(PayTask owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
