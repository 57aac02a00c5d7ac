/*
 * Asks for confirmation on the HTML-mode activity. Only the yes button acts, through
 * ExitAppDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3793330.R;

/** The toolbar's close button: asks whether to quit. */
final class HtmlCloseClickListener implements View.OnClickListener
{
	final HtmlModeSetup setup;

	HtmlCloseClickListener(HtmlModeSetup owner)
	{
		this.setup = owner;
	}

	public final void onClick(View v)
	{
		// With a null listener, the no button just dismisses the dialog.
		new AlertDialog.Builder(this.setup.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.app_tips)
				.setMessage(R.string.app_close_program).setPositiveButton(R.string.app_yes, new ExitAppDialogListener(this))
				.setNegativeButton(R.string.app_no, null).show();
	}
}
