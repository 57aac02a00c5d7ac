/*
 * Click handler that finishes the image viewer activity it was built with; the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public FinishClickListener(ImageViewerActivity imageViewerActivity) {
		this.activity = imageViewerActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
