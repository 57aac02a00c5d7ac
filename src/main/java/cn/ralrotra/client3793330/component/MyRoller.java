package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The roller block of a module page: a strip of titled images that the finger rolls sideways. */
public class MyRoller extends Gallery
{
	public MyRoller(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
