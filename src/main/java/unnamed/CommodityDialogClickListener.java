/*
 * Handles clicks in a dialog whose items are the result's action list followed by one retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CommodityDetailPageView;

public final class CommodityDialogClickListener
    implements DialogInterface.OnClickListener 
{
	private LoadResult data;
	private Context context;
	private CommodityDetailPageView view;
	
	public CommodityDialogClickListener(CommodityDetailPageView view,
			LoadResult data, Context context) {
		super();
		this.view = view;
		this.data = data;
		this.context = context;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which)
    {
        // An index below the action count launches that action. An index equal to the count, such
        // as 3 with three actions, restarts the view's load task on a new thread unless retry is
        // disabled. Any higher index does nothing.
        if (which < this.data.actions.size())        //如果点击的是动作列表，则直接执行动作
        {
        	ActionLauncher.launch(this.context,
        			(ActionItem) this.data.actions.get(which), 
        			null);
        }
        else if ((which == this.data.actions.size()) && (!this.data.retryDisabled))
        //重新加载数据
        {
        	new Thread(CommodityDetailPageView.getLoadTask(view))
		    .start();
        }
    }
}
