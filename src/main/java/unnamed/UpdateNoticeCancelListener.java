package unnamed;

import android.content.DialogInterface;

/** The update notice's second button: the notice closes and shows again next start. */
final class UpdateNoticeCancelListener implements DialogInterface.OnClickListener
{
	UpdateNoticeCancelListener(UpdateNoticeTask noticeTask)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
