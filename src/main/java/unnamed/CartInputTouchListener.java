package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on a shop's note marks its row as the one whose input keeps the focus when the list
 * binds its rows again; the touch goes on to the input.
 */
final class CartInputTouchListener implements View.OnTouchListener
{
	private CartItemAdapter adapter;
	private int position;

	CartInputTouchListener(CartItemAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		this.adapter.selectedIndex = this.position;
		return false;
	}
}
