package unnamed;

import android.content.DialogInterface;

/** The not-logged-in prompt's last button: the prompt closes. */
final class LoginCancelListener implements DialogInterface.OnClickListener
{
	LoginCancelListener(LogoutClickListener listener)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
