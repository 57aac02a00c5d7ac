/*
 * Asks for confirmation in the adapter's activity when the log-out option is tapped; only the
 * confirm button continues, passing this listener to LogoutDialogListener, while cancel has no
 * listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3793330.R;

/** The shop log-out option: asks first; yes logs out (LogoutDialogListener). */
final class LogoutOptionClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;

	LogoutOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.confirm, new LogoutDialogListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
