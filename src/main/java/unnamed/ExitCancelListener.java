package unnamed;

import android.content.DialogInterface;

/** "No" to closing the app: the dialog goes. */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
	ExitCancelListener(HtmlResizeTouchListener owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
