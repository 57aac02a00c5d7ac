/*
 * Dialog button listener that ends the alert it was built with, whatever dialog or button reports
 * the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.AlarmAlert;

/**
 * The push alert's cancel: closes the alert.
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alert;

	public AlarmDismissListener(AlarmAlert alert)
	{
		this.alert = alert;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.alert.finish();
	}
}
