package unnamed;

import android.view.View;

/** The "check for update" option: the check runs off the main thread (CheckUpdateRunnable). */
final class CheckUpdateOptionClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;

	CheckUpdateOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		new Thread(new CheckUpdateRunnable(this)).start();
	}
}
