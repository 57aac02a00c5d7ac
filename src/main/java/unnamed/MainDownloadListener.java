/*
 * Intercepts downloads started by the web view and asks the user to confirm first. Confirm passes
 * the URL to DownloadConfirmListener and cancel goes to DownloadCancelListener, so nothing is
 * fetched in this method itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.main;

/* 下载监听 */
public final class MainDownloadListener implements DownloadListener
{
	final main activity;

	public MainDownloadListener(main m)
	{
		activity = m;
	}

	@Override
	public final void onDownloadStart(String url, String contentDisposition,
			String contentType, String acceptTypes, long contentLength)
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.alert).setMessage(R.string.download_confirm_message)
				.setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
