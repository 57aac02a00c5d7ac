/*
 * Lowers a MyRange counter by one but never below 1, then reports the resulting value to the
 * change listener, if one is set. Text that doesn't parse as an integer is reset to "1", and the
 * listener is not called.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.component.MyRange;

public final class DecreaseClickListener implements View.OnClickListener {
	private MyRange range;
	public DecreaseClickListener(MyRange range)
	{
		this.range = range;
	}

	@Override
	public final void onClick(View v) 
	{
		try 
		{
			int count = Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			// At 1 or less the text stays as it is, yet the listener is still told the current
			// value; for example, "1" reports 1.
			if (count > 1)
			{
				MyRange.getEditText(this.range).setText("" + (count - 1));
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());

			}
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
