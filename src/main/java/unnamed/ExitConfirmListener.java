/*
 * Yes-button handler of the close-program dialog: it sets RESULT_OK on the activity reached
 * through the touch listener and setup, asks MyApplication to finish all activities, then ends the
 * process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlResizeTouchListener owner;

	ExitConfirmListener(HtmlResizeTouchListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
