package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Shades an option row while it is pressed; the click itself is left to the row's listener. */
final class OptionTouchListener implements View.OnTouchListener
{
	private OptionListAdapter adapter;
	private int position;

	OptionTouchListener(OptionListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(Color.LTGRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		return false;
	}
}
