/*
 * Handles the positive button of the update notice. It saves the notice id and check date in the
 * activity's settings under NotifyLastID and NotifyLastCheckDate. It then opens the notice URL
 * with a view intent, unless the URL is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3793330.main;

final class UpdateNoticeClickListener implements
		DialogInterface.OnClickListener
{
	private UpdateNoticeTask task;

	UpdateNoticeClickListener(UpdateNoticeTask noticeTask)
	{
		this.task = noticeTask;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		main.getSettings(this.task.activity).putString("NotifyLastID",
				this.task.notifyId);
		main.getSettings(this.task.activity).putString("NotifyLastCheckDate",
				this.task.checkDate);

		if (!this.task.url.equals(""))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(task.url));
			this.task.activity.startActivity(intent);
		}
	}
}
