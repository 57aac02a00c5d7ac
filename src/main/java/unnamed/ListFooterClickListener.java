/*
 * Tapping the list footer starts loading more items by calling the XListView's startLoadMore.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.component.XListView;

public final class ListFooterClickListener implements View.OnClickListener {
	private XListView listView;
	public ListFooterClickListener(XListView view)
	{
		this.listView = view;
	}

	@Override
	public final void onClick(View v) 
	{
		listView.startLoadMore();
	}
}
