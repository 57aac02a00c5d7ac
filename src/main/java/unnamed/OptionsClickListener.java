/*
 * Handles the more row of ActionListAdapter by opening OptionListActivity with isExtends set to
 * true and HideAccount copied from the app info's hideAccount field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.main;

final class OptionsClickListener implements View.OnClickListener
{

	private ActionListAdapter adapter;

	OptionsClickListener(ActionListAdapter listAdapter)
	{
		this.adapter = listAdapter;
	}

	public final void onClick(View v)
	{

		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getAppInfo(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}
}
