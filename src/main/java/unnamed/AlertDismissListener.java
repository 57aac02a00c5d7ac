package unnamed;

import android.content.DialogInterface;
import android.webkit.WebChromeClient;

/** Closes the dialog of a page's JavaScript alert. */
public final class AlertDismissListener implements DialogInterface.OnClickListener
{
	public AlertDismissListener(WebChromeClient owner)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
