package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/** A tap on a card of a grid or list runs the card's first action. */
final class GridItemClickListener implements View.OnClickListener
{
	private CardItem card;

	GridItemClickListener(BaseAdapter adapter, CardItem card)
	{
		this.card = card;
	}

	public final void onClick(View v)
	{
		if (this.card.actions.size() > 0)
		{
			ActionLauncher.launch(v.getContext(), (ActionItem) this.card.actions.get(0), null);
		}
	}
}
