package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** The text of a module page's text block, styled as a heading or as body text. */
public class FrameTextView extends TextView
{
	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** Style 1 is a heading: bold, on the scheme's stripe colour; style 2 is body text. */
	public void applyStyle(ModuleConfig module, int style, ModulePageLayout.ColorScheme scheme)
	{
		setTypeface(Typeface.DEFAULT, style == 1 ? Typeface.BOLD : Typeface.NORMAL);
		if (style == 1)
		{
			setBackgroundColor(module.bgStyle == 9 ? scheme.altOddColor : scheme.stripeOddColor);
		}
	}
}
