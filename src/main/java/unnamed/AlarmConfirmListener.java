package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.AlarmAlert;

/**
 * The push alert's confirm: opens the pushed content, the action of type ZhuiType and id ZhuiID.
 */
public final class AlarmConfirmListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alert;
	private PushInfo pushInfo;

	public AlarmConfirmListener(AlarmAlert alert, PushInfo pushInfo)
	{
		this.alert = alert;
		this.pushInfo = pushInfo;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionItem action = new ActionItem();
		action.zid = this.pushInfo.zhuiType;
		action.actionId = this.pushInfo.zhuiId;
		action.title = this.pushInfo.newContent;
		ActionLauncher.launch(this.alert, action, null);
	}
}
