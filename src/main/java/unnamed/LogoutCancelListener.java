package unnamed;

import android.content.DialogInterface;

/** The log-out question answered no, or the not-logged-in prompt's last button: the dialog closes. */
final class LogoutCancelListener implements DialogInterface.OnClickListener
{
	LogoutCancelListener(LogoutClickListener listener)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
