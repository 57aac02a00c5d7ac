/*
 * Runnable posted when a fetch returns a failed status; it shows that status message as a short
 * toast on the list's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.view.MListView;

final class MListStatusToast implements Runnable
{
	private MListFetchTask task;
	MListStatusToast(MListFetchTask task) { this.task = task; }
	@Override
	public final void run()
	{
		Toast.makeText(MListView.getActivity(task.listView), MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
