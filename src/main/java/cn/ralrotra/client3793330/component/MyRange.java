/*
 * A number stepper built in code from a "-" button, a numeric EditText that starts at "1" and a
 * "+" button, each wired to a helper that is given this view. The helpers reach the text, the
 * maximum and the change listener through the static getters. That is why the clamping and
 * notification rules live in DecreaseClickListener, IncreaseClickListener and RangeTextWatcher.
 */
package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.DecreaseClickListener;
import unnamed.IncreaseClickListener;
import unnamed.RangeTextWatcher;

/** A count between 1 and its maximum: "-", the number and "+"; a change listener hears each new value. */
public class MyRange extends LinearLayout
{
	/** Told the count after each change. */
	public interface OnValueChangeListener
	{
		void onValueChanged(int value);
	}

	private EditText editText;
	/**
	 * The maximum in effect when setMaxValue is never called.
	 */
	private int maxValue = 99999;
	private OnValueChangeListener changeListener;

	public MyRange(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Button decrease = new Button(context);
		decrease.setText("-");
		decrease.setOnClickListener(new DecreaseClickListener(this));
		this.editText = new EditText(context);
		this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The first text is set before the watcher is added, so setting it does not notify anyone.
		this.editText.setText("1");
		this.editText.addTextChangedListener(new RangeTextWatcher(this));
		Button increase = new Button(context);
		increase.setText("+");
		increase.setOnClickListener(new IncreaseClickListener(this));
		addView(decrease);
		addView(this.editText);
		addView(increase);
	}

	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}

	public void setOnValueChangeListener(OnValueChangeListener listener)
	{
		this.changeListener = listener;
	}

	public static EditText getEditText(MyRange range)
	{
		return range.editText;
	}

	public static int getMaxValue(MyRange range)
	{
		return range.maxValue;
	}

	public static OnValueChangeListener getChangeListener(MyRange range)
	{
		return range.changeListener;
	}
}
