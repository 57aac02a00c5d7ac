/*
 * Row click action that starts a new ViewerLoadTask for the viewer activity and the source that
 * getSource returns at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.ImageViewerActivity;

final class OpenViewerClickListener implements View.OnClickListener {
	private EntryAdapter adapter;

	OpenViewerClickListener(EntryAdapter receiver) {
		this.adapter = receiver;
	}

	@Override
	public final void onClick(View v) {
		new ViewerLoadTask(this.adapter.activity, ImageViewerActivity.getSource(this.adapter.activity)).execute();
	}
}
