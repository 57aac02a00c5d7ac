/*
 * Starts the home activity from the option list's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.main;

/** The "home" option: back to the home menu. */
final class HomeOptionClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	HomeOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.adapter.activity, main.class);
		// CLEAR_TOP closes screens above an existing home activity, and SINGLE_TOP delivers to
		// that instance rather than creating another.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
