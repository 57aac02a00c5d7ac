package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3793330.R;

/**
 * The account option: shows the saved user name (or that no one is logged in); its button opens
 * account management (ManageAccountClickListener).
 */
final class ManageAccountOptionClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;

	ManageAccountOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		String userName = this.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		String message = userName.equals("") ? this.adapter.activity.getString(R.string.not_logged_in)
				: this.adapter.activity.getString(R.string.username) + "：" + userName;
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.manage_account_title).setMessage(message)
				.setPositiveButton(R.string.manage_account_title, new ManageAccountClickListener(this)).setNegativeButton(R.string.cancel, null)
				.show();
	}
}
