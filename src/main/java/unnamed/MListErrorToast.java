/*
 * Runnable posted by MListFetchTask that shows the fetch exception's message as a short toast on
 * the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.view.MListView;

final class MListErrorToast implements Runnable
{
	private MListFetchTask task;
	private Exception error;
	MListErrorToast(MListFetchTask task, Exception error) { this.task = task; this.error = error; }
	@Override
	public final void run()
	{
		Toast.makeText(MListView.getActivity(task.listView), error.getMessage(), Toast.LENGTH_SHORT).show();
	}
};
