package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Cancels a download that a page started. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
	public DownloadCancelListener(DownloadListener owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
