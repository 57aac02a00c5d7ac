package unnamed;

import android.content.DialogInterface;

/**
 * The "install the pay control" dialog's OK: the bank card control is installed.
 */
final class PluginInstallListener implements DialogInterface.OnClickListener
{
	private PayTask owner;

	PluginInstallListener(PayTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		PayUtil.installPlugin(this.owner.activity);
	}
}
