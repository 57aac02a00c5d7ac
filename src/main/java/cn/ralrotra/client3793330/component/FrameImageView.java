package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image of a module page's image block. */
public class FrameImageView extends ImageView
{
	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
