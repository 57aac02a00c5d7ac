package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.widget.ImageView;

/** An image cell of a grid; a square one is as tall as it is wide. */
public class MyGridImageView extends ImageView
{
	private boolean square;

	public MyGridImageView(Context context, boolean square)
	{
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, this.square ? widthMeasureSpec : heightMeasureSpec);
	}
}
