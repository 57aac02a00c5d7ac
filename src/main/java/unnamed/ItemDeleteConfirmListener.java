package unnamed;

import android.content.DialogInterface;

/** The delete is confirmed: the server deletes the card on a thread of its own (ItemDeleteCallback). */
final class ItemDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final ItemDeleteClickListener task;

	ItemDeleteConfirmListener(ItemDeleteClickListener task)
	{
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		new Thread(new ItemDeleteCallback(this)).start();
	}
}
