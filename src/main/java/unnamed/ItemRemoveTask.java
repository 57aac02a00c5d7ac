/*
 * Removes the pending item from its owner's list and refreshes the list. Owner, list and item are
 * reached through the delete callback's request and task.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListView;

final class ItemRemoveTask implements Runnable {
	private ItemDeleteCallback parent;

	ItemRemoveTask(final ItemDeleteCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.request.task.owner.items
				.remove(parent.request.task.item);

		// When the last item is gone, the list is replaced by the empty view showing the is_empty
		// text. Otherwise the adapter is notified.
		if (parent.request.task.owner.items.size() == 0) {

			CListView.getListView(parent.request.task.owner.listView).setVisibility(View.GONE);
			CListView.getEmptyView(parent.request.task.owner.listView).setVisibility(
					View.VISIBLE);

			((TextView) parent.request.task.owner.listView
					.findViewById(R.id.empty_text))
					.setText(parent.request.task.owner.context
							.getResources().getString(
									R.string.is_empty));
		} else {

			CListView.getListAdapter(parent.request.task.owner.listView).notifyDataSetChanged();
		}
	}
}
