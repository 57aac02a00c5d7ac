/*
 * Dialog button listener that only dismisses; the task given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the shake error dialog. */
final class ShakeCancelListener implements DialogInterface.OnClickListener
{
	ShakeCancelListener(ShakeErrorDialogTask task)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
