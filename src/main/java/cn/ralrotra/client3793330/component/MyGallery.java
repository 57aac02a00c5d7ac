package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The swipeable strip of images of a module page's gallery block. */
public class MyGallery extends Gallery
{
	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
