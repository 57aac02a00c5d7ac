/*
 * Shows an update notice dialog with the given message, choosing button labels by whether a URL is
 * present. The positive button goes to UpdateNoticeClickListener, which saves the notice id and
 * date and opens the URL if there is one. The negative button goes to UpdateNoticeCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.main;
import cn.ralrotra.client3793330.R;

public final class UpdateNoticeTask implements
		Runnable
{

	
	final String url;

	final main activity;
	private String message;
	final String notifyId;
	final String checkDate;

	public UpdateNoticeTask(main activity, String url, String message,
			String notifyId, String checkDate)

	{
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notifyId;
		this.checkDate = checkDate;
	}

	public final void run()
	{
		String okLabel = activity.getString(R.string.update_notice_open);
		String cancelLabel = activity.getString(R.string.update_notice_later);

		// An empty URL leaves nothing to open, so the labels change from open and later to ok and
		// close.
		if (this.url.equals(""))
		{
			okLabel = activity.getString(R.string.update_notice_ok);
			cancelLabel = activity.getString(R.string.update_notice_close);
		}

		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.update_notice_title)
				.setMessage(this.message)
				.setPositiveButton(okLabel,
						new UpdateNoticeClickListener(this))
				.setNegativeButton(cancelLabel, new UpdateNoticeCancelListener(this)).show();
	}
}
