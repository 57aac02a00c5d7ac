/*
 * Keeps a MyRange text field to at most five characters and no more than the range's maximum.
 * After each change, it reports the value to the change listener if the text parses as an integer.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3793330.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;
	public RangeTextWatcher(MyRange range)
	{
		this.range = range;
	}

	@Override
	public final void afterTextChanged(Editable s) 
	{
		try
		{
			// Empty or non-numeric text is not reported.
			if (MyRange.getChangeListener(this.range) != null)
			{
				MyRange.getChangeListener(this.range).onValueChanged(
						Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		}
		catch (NumberFormatException e)
		{
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (s.length() > 5)
		{
			// Setting the text here runs this watcher again with the shortened text.
			MyRange.getEditText(this.range).setText(s.subSequence(0, 5)); 
		}
		// Non-numeric text, such as a lone sign, is left as it is.
		if (s.length() != 0)
		{
			try
			{
				int value = Integer.parseInt(s.toString());
				// With a maximum of 50, typing "75" replaces the text with "50".
				if (value > MyRange.getMaxValue(this.range))
				{
					MyRange.getEditText(this.range).setText("" + MyRange.getMaxValue(this.range));
				}
			}
			catch (NumberFormatException e)
			{
			}
		}
		MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
	}
}
