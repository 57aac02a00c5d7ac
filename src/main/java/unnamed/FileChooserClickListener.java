/*
 * Opens FileListActivity with isExtends set to true. It is started from the ActionView's activity,
 * so the chosen file comes back there as a result under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.FileListActivity;
import cn.ralrotra.client3793330.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener {
	private ActionView view;
	
	public FileChooserClickListener(ActionView view)
	{
		this.view = view;
	}
	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}

}
