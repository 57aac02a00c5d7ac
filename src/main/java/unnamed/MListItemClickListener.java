package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.MListView;

/**
 * Launches the row's action through ActionLauncher with the list's activity and a null third
 * argument.
 */
final class MListItemClickListener implements View.OnClickListener
{
	private ListItemInfo item;
	private MListAdapter adapter;
	MListItemClickListener(MListAdapter adapter, ListItemInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View target)
	{
		ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action, null);
	}
}
