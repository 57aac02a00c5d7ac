/*
 * Routes an activity result to an ActionView and drops any result other than RESULT_OK. While the
 * view is still loading, the codes and data are stored and flagged as pending so LayoutBuilder can
 * deliver them later; otherwise they are handled at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3793330.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
	private ActionView view;
	public ActivityResultHandler(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (resultCode == Activity.RESULT_OK) 
		{	
			// Keep the result until the view has finished loading
			if (!ActionView.isLoaded(view))
			{
				ActionView.setRequestCode(this.view, requestCode);
				ActionView.setResultCode(this.view, resultCode);
				ActionView.setResultData(this.view, data);	
				ActionView.setResultPending(this.view, true);
			}
			else
			{
				ActionView.setResultPending(this.view, false);
				this.view.handleActivityResult(requestCode, resultCode, data);	
			}
		}
	}
}
