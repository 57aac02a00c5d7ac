/*
 * Shows an alert with the app's name on one line and the version label and version on the next.
 * Its confirm button has no listener, so tapping it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3793330.R;

/** The "about" option: the app's name and version. */
final class AboutOptionClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	AboutOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert)
				.setMessage(this.adapter.activity.getString(R.string.app_name) + "\n"
						+ this.adapter.activity.getString(R.string.current_version_label) + "：" + this.adapter.activity.getString(R.string.app_version))
				.setPositiveButton(R.string.confirm, null).show();
	}
}
