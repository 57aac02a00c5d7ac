/*
 * Holds the adapter and the row's card. A tap opens a confirm dialog in the adapter's context, and
 * only the confirm button goes on, passing this listener, and through it the adapter and card, to
 * ItemDeleteConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3793330.R;

/** A row's delete button: asks first, then deletes the row's card (ItemDeleteConfirmListener). */
final class ItemDeleteClickListener implements View.OnClickListener
{
	final CListAdapter owner;
	final CardItem item;

	ItemDeleteClickListener(CListAdapter owner, CardItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v)
	{
		new AlertDialog.Builder(this.owner.context).setTitle(R.string.alert).setMessage(R.string.clist_delete_confirm)
				.setPositiveButton(R.string.confirm, new ItemDeleteConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
