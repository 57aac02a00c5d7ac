package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.main;

/* 下载监听 */
public final class DownloadStartListener implements DownloadListener
{
	
	/**
	 * Every download asks for confirmation first; only the URL is passed on to the confirm button.
	 */
	final main activity;

	public DownloadStartListener(main m)
	{
		activity = m;
	}

	@Override
	public final void onDownloadStart(String url, String contentDisposition,
			String contentType, String acceptTypes, long contentLength)
	{
		new AlertDialog.Builder(activity).setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
