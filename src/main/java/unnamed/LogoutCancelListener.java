package unnamed;

import android.content.DialogInterface;

/** The log-out question answered no: it closes and the login stays. */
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
