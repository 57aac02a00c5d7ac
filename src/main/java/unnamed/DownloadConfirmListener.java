package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.MyApplication;

/**
 * Confirms a download that a page started: the file is handed to the system's viewer.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
	private String url;

	public DownloadConfirmListener(DownloadListener owner, String url)
	{
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
