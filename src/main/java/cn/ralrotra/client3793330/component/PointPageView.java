/*
 * Draws a row of page dots, one per page, with the current page white and the rest grey.
 * setPageCount asks for a new layout because the width depends on the count, while setPageIndex
 * only redraws. An index outside 0 to count - 1 leaves every dot grey.
 */
package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The dots under a gallery: one a page, the current one filled white. */
public class PointPageView extends View
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each dot gets a cell 14 dp wide. At density 2 that is 28 px, so 5 pages measure 140 px
	 * across.
	 */
	private final int spacing = (int) (14 * getResources().getDisplayMetrics().density);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageCount(int count)
	{
		this.pageCount = count;
		requestLayout();
	}

	public void setPageIndex(int index)
	{
		this.pageIndex = index;
		invalidate();
	}

	public int getPageIndex()
	{
		return this.pageIndex;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(this.pageCount * this.spacing, getDefaultSize(this.spacing, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		for (int i = 0; i < this.pageCount; i++)
		{
			this.paint.setColor(i == this.pageIndex ? Color.WHITE : Color.GRAY);
			// Dot i is centred in its cell with a radius of a quarter cell. With 28 px cells, dot
			// 1 sits at x 42 with radius 7.
			canvas.drawCircle(i * this.spacing + this.spacing / 2f, getHeight() / 2f, this.spacing / 4f, this.paint);
		}
	}
}
