/*
 * Moves a MyScrollViewTo back toward offset 0. Each message adds the step to the offset, sets it
 * to 0 if it crossed zero, scrolls there and sends the next message 5 ms later. It stops once the
 * offset is 0 or auto scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.component.MyScrollViewTo;

public final class ScrollHandler extends Handler 
{
	private MyScrollViewTo scrollView;
	
	public ScrollHandler(MyScrollViewTo scrollView)
	{
		super();
		this.scrollView = scrollView;		
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		if (MyScrollViewTo.getOffset(this.scrollView) != 0 && MyScrollViewTo.isAutoScrolling(this.scrollView))
		{
			MyScrollViewTo.addOffset(this.scrollView, MyScrollViewTo.getStep(this.scrollView));
			if ((MyScrollViewTo.getStep(this.scrollView) < 0 && MyScrollViewTo.getOffset(this.scrollView) > 0) || (MyScrollViewTo.getStep(this.scrollView) > 0 && MyScrollViewTo.getOffset(this.scrollView) < 0))
			{
				MyScrollViewTo.setOffset(this.scrollView, 0);
			}
			MyScrollViewTo.getScrollView(this.scrollView).scrollTo(0, MyScrollViewTo.getOffset(this.scrollView));
			sendEmptyMessageDelayed(0, 5);
		}
	}

}
