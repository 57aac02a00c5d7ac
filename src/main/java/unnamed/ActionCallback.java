/*
 * When a load completes, sets the activity header to the loaded action list's title; a null title
 * leaves the header as it was.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ActionView;

public final class ActionCallback implements LoadCallback {
	private ActionView view;
	private ActionList result;
	
	public ActionCallback(ActionView view, ActionList result)
	{
		this.view = view;
		this.result = result;
	}
	
	@Override
	public final void onLoaded() 
	{		
		if (this.result.title != null)
		{				
			ActionView.getActivity(this.view).setHeaderTitle(this.result.title, null);
			return;
		}			
	}
}
