/*
 * Runnable that creates and shows the dialog from the given builder when run; the view argument is
 * not kept.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class DialogShowTask implements Runnable
{
	private AlertDialog.Builder builder;
	public DialogShowTask(ContentShowView view, AlertDialog.Builder b) { builder = b; }
	@Override
	public final void run()
	{
		builder.create().show();
	}
}
