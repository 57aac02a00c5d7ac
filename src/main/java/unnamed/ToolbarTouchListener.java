/*
 * Touch handler that makes the toolbar both draggable and a back button. A press records the
 * starting y position, moves drag the toolbar and menu together within the screen, and a release
 * with no drag goes back or finishes the activity. Returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener
{
	private ContentShowView view;
	public ToolbarTouchListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onTouch(View target, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			    view.toolbarTouchY = (int) event.getRawY();
				view.canscroll = true;
				view.toolbarMoved = false;
				break;
			case MotionEvent.ACTION_UP:
				// 未拖动时视为点击返回
				if (!view.toolbarMoved)
				{
					if (view.historyback.size() > 1)
					{
						view.back();
					}
					else
						view.context.finish();
				}
				view.canscroll = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// 垂直拖动工具栏和菜单，限制在屏幕范围内
				int offsetY = (int) event.getRawY() - view.toolbarTouchY;
				int newtoollayoutL = target.getLeft();
				int newmenulayoutL = view.menu.getLeft();
				int newtoollayoutT = target.getTop() + offsetY;
				int newtoollayoutR = target.getRight();
				int newmenulayoutR = view.menu.getRight();
				int newtoollayoutB = target.getBottom() + offsetY;
				// A move is applied only after a press and only when the shift is over 5 pixels;
				// the reference y is reset only when a move is applied, so small moves add up.
				if ((view.canscroll) && ((Math.abs(newtoollayoutT - target.getTop()) > 5) || (Math.abs(newtoollayoutB - target.getBottom()) > 5)))
				{
					// Clamping keeps the height unchanged: for example, a top of -20 with height
					// 100 becomes 0 to 100, and a bottom past screenHeight is pinned there.
					if (newtoollayoutT < 0)
					{
						newtoollayoutT = 0;
						newtoollayoutB = newtoollayoutT + target.getHeight();
					}
					if (newtoollayoutB > view.screenHeight)
					{
						newtoollayoutB = view.screenHeight;
						newtoollayoutT = newtoollayoutB - target.getHeight();
					}
					target.layout(newtoollayoutL, newtoollayoutT, newtoollayoutR, newtoollayoutB);
					view.menu.layout(newmenulayoutL, newtoollayoutT, newmenulayoutR, newtoollayoutB);
					view.toolbarTouchY = (int) event.getRawY();
					view.toolbarMoved = true;
				}
			default:
				break;
		}
		return false;
	}
}
