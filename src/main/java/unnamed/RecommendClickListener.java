/*
 * Click handler for one recommendation cell; it launches the item's action from the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

/** A tap on a recommendation opens its product. */
final class RecommendClickListener implements View.OnClickListener
{
	private ThumbnailAdapter adapter;
	private RecommendItem item;

	RecommendClickListener(ThumbnailAdapter adapter, RecommendItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		// Items without an action ignore the tap.
		if (this.item.action != null)
		{
			ActionLauncher.launch(this.adapter.activity, this.item.action, null);
		}
	}
}
