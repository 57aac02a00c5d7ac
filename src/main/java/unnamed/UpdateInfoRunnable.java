/*
 * Shows the result of the update check in a dialog on the options screen, reached through the
 * check runnable's chain of owners. The download button hands the link to whichever app can view
 * it, and the close button only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

/** Shows the versions and notes of the update check; "download" opens the link in the browser. */
final class UpdateInfoRunnable implements Runnable
{
	private CheckUpdateRunnable owner;
	private String text;
	private String downloadUrl;

	UpdateInfoRunnable(CheckUpdateRunnable owner, String text, String downloadUrl)
	{
		this.owner = owner;
		this.text = text;
		this.downloadUrl = downloadUrl;
	}

	public final void run()
	{
		// A final local, so the anonymous listener can still reach the activity after run returns.
		final OptionListActivity activity = this.owner.owner.adapter.activity;
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.option_check_update)
				.setMessage(this.text).setPositiveButton(R.string.download, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The link is parsed exactly as the server gave it.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(R.string.close, null).show();
	}
}
