/*
 * Called by the web view when a page starts a download, it asks first in a dialog. Download hands
 * the url to DownloadConfirmListener, and cancel dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.R;

/** A download that the page starts asks first. */
final class HtmlDownloadListener implements DownloadListener
{
	private HtmlModeSetup owner;

	HtmlDownloadListener(HtmlModeSetup owner)
	{
		this.owner = owner;
	}

	/**
	 * Only the url is passed on. The user agent, disposition, mime type and length are not used.
	 */
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength)
	{
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert)
				.setMessage(R.string.download_file_alert).setPositiveButton(R.string.download, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
