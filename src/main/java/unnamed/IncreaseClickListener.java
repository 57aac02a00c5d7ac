/*
 * Raises a MyRange counter by one while it is below both 99999 and the range's maximum. It then
 * moves the cursor to the end and reports the value to the change listener, if one is set.
 * Non-numeric text is reset to "1" without notifying the listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.component.MyRange;

public final class IncreaseClickListener implements View.OnClickListener {
	private MyRange range;
	public IncreaseClickListener(MyRange range)
	{
		this.range = range;
	}

	@Override
	public final void onClick(View v) 
	{
		try 
		{
			// With a maximum of 10, "9" becomes "10"; a second tap leaves "10" unchanged but still
			// reports 10.
			if (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < MyRange.getMaxValue(this.range))
			{
				MyRange.getEditText(this.range).setText("" + (1 + Integer.parseInt(MyRange.getEditText(this.range).getText().toString())));
			}
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			if (MyRange.getChangeListener(this.range) != null)
			{
				MyRange.getChangeListener(this.range).onValueChanged(
						Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		} 
		catch (NumberFormatException e) 
		{
			MyRange.getEditText(this.range).setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
