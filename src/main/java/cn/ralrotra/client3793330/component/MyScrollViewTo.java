package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/** A scroll view that glides back to its top in small steps (ScrollHandler); a touch stops it. */
public class MyScrollViewTo extends ScrollView
{
	private int offset;
	private int step;
	private boolean autoScrolling;
	private final ScrollHandler handler = new ScrollHandler(this);

	public MyScrollViewTo(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** Glides to the top, a twentieth of the way each step. */
	public void scrollToTop()
	{
		this.offset = getScrollY();
		this.step = -Math.max(1, this.offset / 20);
		this.autoScrolling = true;
		this.handler.sendEmptyMessage(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		this.autoScrolling = false;
		return super.onTouchEvent(event);
	}

	public static int getOffset(MyScrollViewTo view)
	{
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset)
	{
		view.offset = offset;
	}

	public static void addOffset(MyScrollViewTo view, int delta)
	{
		view.offset += delta;
	}

	public static int getStep(MyScrollViewTo view)
	{
		return view.step;
	}

	public static boolean isAutoScrolling(MyScrollViewTo view)
	{
		return view.autoScrolling;
	}

	public static ScrollView getScrollView(MyScrollViewTo view)
	{
		return view;
	}
}
