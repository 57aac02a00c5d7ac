/*
 * Discards the chosen file: clears the view's file URI, shows the file button again and hides the
 * layout that displayed the file.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ActionView;

public final class ClearFileClickListener implements View.OnClickListener {
	private ActionView view;
	
	public ClearFileClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) 
	{
		ActionView.setFileUri(this.view, null);
		ActionView.getFileButton(this.view).setVisibility(View.VISIBLE);
		ActionView.getFileLayout(this.view).setVisibility(View.GONE);
	}
}
